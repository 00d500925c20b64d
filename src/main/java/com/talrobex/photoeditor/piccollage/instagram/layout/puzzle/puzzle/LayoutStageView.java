/*
 * Shows a horizontal list of puzzle layouts that match the project's piece count and applies the
 * chosen one. initViews builds the presenter and the list, then slides the stage in by the
 * sub-stage height. A click sets the clicked layout's theme and style ids on the project obtained
 * from the engine service and hands it to the render service. It then recomputes the highlighted
 * row from the project's ids. A back press always removes this stage.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.puzzle;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PuzzleAnalytics;
import app.editor.LayoutFactory;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

import editor.EditModeData;

import layoutstage.LayoutPresenter;
import layoutstage.LayoutStageContract;

import service.StageService;

import stage.StageType;
import io.reactivex.disposables.CompositeDisposable;

@SuppressLint("ViewConstructor")
public class LayoutStageView extends AbstractStageView<EditModeData>
        implements LayoutStageContract {

    public PuzzleAdapter puzzleAdapter;
    public LayoutPresenter layoutPresenter;
    public RecyclerView recyclerView;
    public CompositeDisposable disposables = new CompositeDisposable();

    public LayoutStageView(FragmentActivity hostActivity, StageType stageType) {
        super(hostActivity, stageType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.stage_puzzle_puzzle;
    }

    @Override
    public RecyclerView getContentRecyclerView() {
        return recyclerView;
    }

    @Override
    public void initViews() {
        layoutPresenter = new LayoutPresenter(this);
        layoutPresenter.init(getContext());
        recyclerView = findViewById(R.id.rv_list_content);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        initAdapter();
        // The slide-in distance is the sub-stage height resource, truncated from float pixels to
        // int.
        animateIn((int) getResources().getDimension(R.dimen.sub_stage_view_height), null);
    }

    @Override
    public void releaseContent() {
        disposables.dispose();

        if (layoutPresenter != null) {
            layoutPresenter.release();
        }
    }

    @Override
    public boolean onBackPressed(boolean dragAnimation) {
        // Always consumes the back press by removing this stage, without calling the base
        // implementation.
        StageService stageService = getStageService();
        stageService.removeStage(this, null);
        return true;
    }

    public final void initAdapter() {
        // Only layouts for the project's current piece count are listed.
        puzzleAdapter = new PuzzleAdapter(LayoutFactory.getLayoutList(getEngineService()
                .getProject().getPieceSize()));
        // Highlight the current layout before any click, so the list opens on the project's theme
        // and style.
        refreshSelection();
        puzzleAdapter.setListener((puzzleLayout, position) -> {
            PuzzleAnalytics.trackLayoutApplyTheme(puzzleLayout.getThemeId(), puzzleLayout.getStyleId(),
                    puzzleLayout.getClass().getSimpleName());
            // The clicked layout's theme and style ids are set on the obtained project, which is
            // then applied through the render service before the highlight is recomputed.
            PhotoProject project = getEngineService().getProject().obtain();
            project.setThemeId(puzzleLayout.getThemeId());
            project.setStyleId(puzzleLayout.getStyleId());
            getRenderService().applyProject(project);
            refreshSelection();
        });

        recyclerView.setAdapter(puzzleAdapter);
    }

    public final void refreshSelection() {
        // Matches on both theme and style ids; with no match, findPosition yields -1 and no row is
        // drawn as selected.
        PhotoProject project = getEngineService().getProject();
        puzzleAdapter.setSelectedPosition(puzzleAdapter.findPosition(project.getThemeId(),
                project.getStyleId()));
    }
}
