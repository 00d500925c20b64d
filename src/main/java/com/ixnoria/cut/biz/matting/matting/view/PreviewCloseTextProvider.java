/*
 * Supplies the preview label text shown when the preview icon is unselected; the panel's lazy
 * holder calls invoke once and reuses the string afterwards.
 */
package com.ixnoria.cut.biz.matting.matting.view;

import android.content.Context;

import com.ixnoria.cut.biz.matting.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PreviewCloseTextProvider extends Lambda<String> implements Function0<String> {
   public final Context context;

   public PreviewCloseTextProvider(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final String invoke() {
      return this.context.getString(R.string.ve_matting_preview_close);
   }
}
