package com.afollestad.photoaffix.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * The image spacing dialog; the app only injects it (it holds no injected members yet).
 */
public class ImageSpacingDialog extends DialogFragment {
}
