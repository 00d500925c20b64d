/*
 * Base controller that holds a context, a ControllerContext, an editor model and a bag of
 * disposables for its view. Its annotated methods react to lifecycle events once it is added as an
 * observer. When the host activity pauses while finishing, it ends editing and disposes the bag.
 * On destroy it releases itself, which also disposes the bag.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import controller.BaseController;

import disposable.DisposableBag;

import core.ControllerContext;
import editor.EditorHost;
import stage.EditorModel;

public abstract class BaseEditorController<T extends EditorHost, S extends EditorModel>
    extends BaseController<T>
    implements LifecycleObserver {

  public ControllerContext host;
  public Context context;
  public S editor;

  /**
   * Collects the subscriptions that release, or a pause while the activity is finishing, will
   * dispose.
   */
  public DisposableBag disposables;

  public BaseEditorController(Context context,
      ControllerContext host, T view) {
    super(view);
    this.context = context;
    this.host = host;

    // Init Class vars.
    this.disposables = new DisposableBag();
  }

  public void setEditor(S editor) {
    this.editor = editor;
  }

  public S getEditor() {
    return editor;
  }

  @Override
  public void attachView(T view) {
    super.attachView(view);
  }

  public void onAttach() {

  }

  /** The split editor's name for onAttach. */
  public void startEditing() {
    onAttach();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onLifecycleResume() {

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onLifecyclePause() {
    final EditorHost editorView = getView();
    // A pause that is not part of the activity finishing keeps the editing state and subscriptions
    // alive.
    if (editorView.getActivity().isFinishing()) {
      finishEditing();
      if (disposables != null && !disposables.isDisposed()) {
        disposables.disposeAll();
      }
    }
  }

  /**
   * finish current editing.
   */
  public abstract void finishEditing();

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onLifecycleDestroy() {
    release();
  }

  @Override
  public void release() {
    // The base release runs before the bag is disposed.
    super.release();
    if (disposables != null) {
      disposables.disposeAll();
    }
  }
}
