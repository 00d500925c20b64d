/*
 * Presenter that builds the list of crop ratios for its view. loadRatios fills the list through
 * initRatios, which appends fixed ratios, the device screen size and several fixed pixel sizes.
 * Every entry starts unselected with -1 as its icon. Callers read and may change this same list
 * instance through getRatios, and dispose disposes every subscription added to disposables.
 */
package cropratio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.StringUtils;
import mvp.BasePresenter;
import com.blankj.utilcode.util.ScreenUtils;
import io.reactivex.disposables.CompositeDisposable;

public class RatioPresenter extends BasePresenter<RatioView> {

    public CompositeDisposable disposables;
    public List<Ratio> ratios;


    public RatioPresenter(RatioView view) {
        super(view);
        this.disposables = new CompositeDisposable();
        this.ratios = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice duplicates every entry; list order follows
     * the order of these calls.
     */
    public final void initRatios() {
        ratios.add(new Ratio(1, 1, "1 : 1", false, -1));
        ratios.add(new Ratio(1, 2, "1 : 2", false, -1));
        ratios.add(new Ratio(2, 1, "2 : 1", false, -1));

        //add phone ratios (descriptions are string resource ids)
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Screen width and height in pixels give the device's own aspect ratio; the labels for
        // pixel sizes come from string resources looked up by id.
        ratios.add(new Ratio(width, height, StringUtils.getString(2131820823), false, -1));
        ratios.add(new Ratio(720, 1164, StringUtils.getString(2131820821), false, -1));
        // Reuses the previous entry's label for the swapped 1164 by 720 size.
        ratios.add(new Ratio(1164, 720, StringUtils.getString(2131820821), false, -1));
        ratios.add(new Ratio(720, 900, StringUtils.getString(2131820822), false, -1));
        ratios.add(new Ratio(720, 1280, StringUtils.getString(2131820824), false, -1));

        ratios.add(new Ratio(3, 2, "3 : 2", false, -1));
        ratios.add(new Ratio(2, 3, "2 : 3", false, -1));
        ratios.add(new Ratio(16, 9, "16 : 9", false, -1));
        ratios.add(new Ratio(9, 16, "9 : 16", false, -1));
        ratios.add(new Ratio(3, 4, "3 : 4", false, -1));
        ratios.add(new Ratio(4, 3, "4 : 3", false, -1));
        ratios.add(new Ratio(3, 5, "3 : 5", false, -1));
        ratios.add(new Ratio(5, 3, "5 : 3", false, -1));
        ratios.add(new Ratio(4, 5, "4 : 5", false, -1));
        ratios.add(new Ratio(5, 4, "5 : 4", false, -1));
        ratios.add(new Ratio(5, 7, "5 : 7", false, -1));
        ratios.add(new Ratio(7, 5, "7 : 5", false, -1));
    }

    public void dispose() {
        this.disposables.dispose();
    }

    public List<Ratio> getRatios() {
        return ratios;
    }

    public void loadRatios(Context context) {
        // The context is not used; the list comes from fixed values and the screen size alone.
        initRatios();
    }
}
