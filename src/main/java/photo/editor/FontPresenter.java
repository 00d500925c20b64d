package photo.editor;

import android.content.Context;

import mvp.BasePresenter;

import java.util.Arrays;
import java.util.List;

import font.FontType;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter for FontView; each instance creates its own disposables.
 */
public class FontPresenter extends BasePresenter<FontView> {
    
    public CompositeDisposable disposables = new CompositeDisposable();
    
    public FontPresenter(FontView view) {
        super(view);
    }
    
    @Override
    public void onContextReady(Context ctx) {
        // 空实现，不需要初始化其他资源
    }

    /** The font tabs, in tab order. */
    public List<FontType> getCategories() {
        return Arrays.asList(FontType.values());
    }
}
