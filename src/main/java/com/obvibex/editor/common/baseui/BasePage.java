package com.obvibex.editor.common.baseui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of every screen.
 */
public abstract class BasePage extends AppCompatActivity {
}
