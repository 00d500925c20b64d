package photo.editor;

import android.content.Context;

import mvp.BasePresenter;

import v8.a_2;

/**
 * Presenter for FontView; each instance creates its own styleHelper.
 */
public class FontPresenter extends BasePresenter<FontView> {
    
    public a_2 styleHelper = new a_2();
    
    public FontPresenter(FontView view) {
        super(view);
    }
    
    @Override
    public void onContextReady(Context ctx) {
        // 空实现，不需要初始化其他资源
    }
}
