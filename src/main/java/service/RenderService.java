/*
 * One contract for every editor's render controller, made almost entirely of default methods so
 * that each controller overrides only the parts it has. Many defaults form chains in which a
 * stage's name calls a controller's name and ends in an empty method or a null, such as applyRatio
 * to setRatio to onRatioSelected, so overriding any link catches every call made above it. Nested
 * interfaces group the parts by canvas feature: borders, the selected photo, stickers, text,
 * background and filters. Some pairs of defaults call each other, so an implementation of such a
 * part must override at least one name of each pair.
 */
package service;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.BorderStyle;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

import cropratio.Ratio;
import observer.EngineObserver;
import stage.EditorModel;

/**
 * The player side of an editor: the canvas and what the stages change on it. One interface over
 * the collage, free, stitch and split render controllers and the stage views that call them.
 * <p>
 * The stage views call the getters getBorderHolder, getImageEditor, getCollageSticker,
 * getTextRenderer/getTextState/getTextEditor, getBackgroundView, getSelectionRenderer,
 * getPixelApi and the renderers; each controller answers them with its own parts, which implement
 * the nested interfaces below under the names the controller gives them. Where the controllers
 * and the stages name one member differently, the defaults join the names. A controller that has
 * no part for a getter answers null.
 */
public interface RenderService extends EditorModel, EngineObserver {

    // ---- the project and the board

    /** Sets the board ratio: setRatio (free, stitch, collage), onRatioSelected (split). */
    default void applyRatio(Ratio ratio) {
        // Passes straight to setRatio, so a controller that overrides setRatio or onRatioSelected
        // also catches calls made through applyRatio.
        setRatio(ratio);
    }

    default void setRatio(Ratio ratio) {
        onRatioSelected(ratio);
    }

    /**
     * End of the ratio chain; because it does nothing by default, a controller without ratio
     * support keeps its board unchanged.
     */
    default void onRatioSelected(Ratio ratio) {
    }

    /** Lays the canvas out for the given project (another layout or theme). */
    default void applyProject(PhotoProject project) {
    }

    /** Lays the current layout out again: refreshLayout (collage), onRefresh (split). */
    default void resetLayout() {
        // Follows the same pattern as the ratio chain: resetLayout, refreshLayout and onRefresh
        // end in one empty method unless a controller overrides a link.
        refreshLayout();
    }

    default void refreshLayout() {
        onRefresh();
    }

    default void onRefresh() {
    }

    default void onPause() {
    }

    default void onDetach() {
    }

    // ---- the parts the stage views use

    default BorderHolder getBorderHolder() {
        // Every part getter defaults to null, so a stage view checks for null before it uses a
        // part its controller may lack.
        return null;
    }

    default ImageEditor getImageEditor() {
        return null;
    }

    default CollageSticker getCollageSticker() {
        return null;
    }

    default TextRenderer getTextRenderer() {
        return null;
    }

    default TextState getTextState() {
        return null;
    }

    default TextEditor getTextEditor() {
        return null;
    }

    default BackgroundView getBackgroundView() {
        return null;
    }

    default SelectionRenderer getSelectionRenderer() {
        return null;
    }

    /** The piece filter (collage) or the sticker effect (free). */
    default PixelApi getPixelApi() {
        // Prefers the collage filter bridge and falls back to the effect, returning null when
        // neither exists; a collage controller that overrides getFilterBridge never reaches
        // getEffect.
        return getFilterBridge() != null ? getFilterBridge() : getEffect();
    }

    /** Adds a photo in the stitch editor; null elsewhere. */
    default StitchRenderer getStitchRenderer() {
        return null;
    }

    /** Adds a photo to the collage. */
    default ImageRenderer getCollageRenderer() {
        // Defaults to getDefaultRenderer, so a controller that overrides only that method also
        // serves collage adds.
        return getDefaultRenderer();
    }

    /** Adds a photo or picture the way the editor adds one. */
    default ImageRenderer getDefaultRenderer() {
        return null;
    }

    /** The free editor's canvas tap: FreeEditorActivity refreshes it after closing the stages. */
    default Player getPlayer() {
        return null;
    }

    // ---- the controllers' own names for their parts

    default TextControl getTextController() {
        // These getters also default to null, and the stage-side getters above do not reach them,
        // apart from getPixelApi, which reads getFilterBridge and getEffect.
        return null;
    }

    default BackgroundControl getBackgroundController() {
        return null;
    }

    default StickerControl getStickerController() {
        return null;
    }

    default StitchRenderer getFilterController() {
        return null;
    }

    default PieceControl getPiecePhotoController() {
        return null;
    }

    default BorderControl getBorderController() {
        return null;
    }

    default RatioControl getRatioController() {
        return null;
    }

    default FilterControl getFilterBridge() {
        return null;
    }

    default Border getBorder() {
        return null;
    }

    default StickerSelection getStickerSelection() {
        return null;
    }

    default Tool getTool() {
        return null;
    }

    default Sticker getSticker() {
        return null;
    }

    default Text getText() {
        return null;
    }

    default Background getBackground() {
        return null;
    }

    default Effect getEffect() {
        return null;
    }

    default PlaceholderCallback getPlaceholderCallback() {
        return null;
    }

    default BorderListener getBorderListener() {
        return null;
    }

    default EditorCallback createEditorCallback() {
        return null;
    }

    default BackgroundListener getBackgroundCallback() {
        return null;
    }

    default StitchRenderer getLayoutCallback() {
        // Forwards to getStitchRenderer, so a stitch controller's renderer also answers as its
        // layout callback.
        return getStitchRenderer();
    }

    default TextPanel getTextPanel() {
        return null;
    }

    default ExtraPanel getExtraPanel() {
        return null;
    }

    default FilterPanel getFilterPanel() {
        return null;
    }

    default ListProvider getListProvider() {
        return null;
    }

    default CropListener getCropListener() {
        return null;
    }

    default ItemListener getItemListener() {
        return null;
    }

    default ViewProvider getViewProvider() {
        return null;
    }

    default ModeListener getModeListener() {
        return null;
    }

    default ShapeProvider getShapeProvider() {
        return null;
    }

    default GridListener getGridListener() {
        return null;
    }

    // ---- border: getStyle/getBorderStyle, setStyle/applyBorderStyle/setBorderStyle,
    // setPadding/setBorderWidth/onDividerChanged

    interface BorderHolder {
        /**
         * The only abstract border method, so a lambda can serve as a holder by giving the current
         * style.
         */
        BorderStyle getBorderStyle();

        default BorderStyle getStyle() {
            return getBorderStyle();
        }

        default void setStyle(BorderStyle style) {
            // setStyle goes to applyBorderStyle, and applyBorderStyle and setBorderStyle call each
            // other, so an implementation overrides one of the two and every name then reaches it.
            applyBorderStyle(style);
        }

        default void applyBorderStyle(BorderStyle style) {
            setBorderStyle(style);
        }

        default void setBorderStyle(BorderStyle style) {
            applyBorderStyle(style);
        }

        /** The board's outer padding. */
        default void setPadding(int padding) {
            // Padding, border width and divider changes all end in onDividerChanged, which does
            // nothing unless overridden; setPadding(12) reaches onDividerChanged(12) with the
            // value unchanged.
            setBorderWidth(padding);
        }

        default void setBorderWidth(int width) {
            onDividerChanged(width);
        }

        default void onDividerChanged(int value) {
        }
    }

    /**
     * BorderControl, Border and BorderListener add no members, so each is a BorderHolder under the
     * name one controller uses.
     */
    interface BorderControl extends BorderHolder {
    }

    interface Border extends BorderHolder {
    }

    interface BorderListener extends BorderHolder {
    }

    // ---- the selected photo: a collage piece (PieceControl) or a free-editor photo sticker
    // (StickerSelection)

    interface ImageEditor {
        default int getSelectedIndex() {
            // The defaults answer -1 for the index and null for the path, meaning no photo is
            // selected, until a controller overrides one link of each chain.
            return getPiecePosition();
        }

        default int getPiecePosition() {
            return -1;
        }

        default String getImagePath() {
            return getPieceImagePath();
        }

        default String getPieceImagePath() {
            return getCurrentPath();
        }

        default String getCurrentPath() {
            return null;
        }

        /** Shows the edited file (crop, cut-out) in the selected photo's place. */
        default void setImagePath(String path) {
            // Both setImagePath and replaceImage end in replacePhoto, so overriding replacePhoto
            // alone serves edited files and newly picked photos alike.
            setPieceImage(path);
        }

        default void setPieceImage(String path) {
            replacePhoto(path);
        }

        /** Puts another picked photo in the selected photo's place. */
        default void replaceImage(String path) {
            replacePieceImage(path);
        }

        default void replacePieceImage(String path) {
            replacePhoto(path);
        }

        default void replacePhoto(String path) {
        }

        default void rotate() {
            // Rotation, the two flips and removal follow the same pattern: the stage names call
            // the piece names, which end in the empty rotatePiece, flipHorizontally,
            // flipVertically and delete.
            rotatePiece();
        }

        default void rotatePiece() {
        }

        default void flipHorizontal() {
            flipPieceHorizontal();
        }

        default void flipPieceHorizontal() {
            flipHorizontally();
        }

        default void flipHorizontally() {
        }

        default void flipVertical() {
            flipPieceVertical();
        }

        default void flipPieceVertical() {
            flipVertically();
        }

        default void flipVertically() {
        }

        default void removeImage() {
            deletePiece();
        }

        default void deletePiece() {
            delete();
        }

        default void delete() {
        }
    }

    /**
     * PieceControl adds nothing, so collage pieces use the ImageEditor names and chains unchanged.
     */
    interface PieceControl extends ImageEditor {
    }

    interface StickerSelection extends ImageEditor {
        /**
         * These two are abstract, unlike the inherited defaults, so every photo-sticker selection
         * must report its alpha and add pictures by path.
         */
        int getAlpha();

        void addCollage(String path);
    }

    // ---- stickers on the canvas. A level is the selected sticker's place in the stack
    // (0 = bottom, getLevelCount()-1 = top).

    interface CollageSticker {
        default void applySticker(String path) {
            // Both applySticker and addStickerFromPath end in addSticker, the one method a
            // controller overrides to place a sticker from a file path.
            addStickerFromPath(path);
        }

        default void addStickerFromPath(String path) {
            addSticker(path);
        }

        default void addSticker(String path) {
        }

        /** Ends editing the selected sticker: it is no longer selected. */
        default void endEditing() {
        }

        default int getLevelCount() {
            // With no override there are 0 levels and the level is -1, meaning no sticker is
            // selected; setLevel then does nothing.
            return getStickerCount();
        }

        default int getStickerCount() {
            return 0;
        }

        default int getLevel() {
            return getStickerIndex();
        }

        default int getStickerIndex() {
            return -1;
        }

        default void setLevel(int level) {
        }

        /** The COLLAGE_STICKER tools: the collage editor redraws the selected picture sticker (StickerComb). */
        default void changeShape() {
        }

        default void changeRowSpacing() {
        }

        default void changeEdgeSpacing() {
        }

        default void changeStyle() {
        }
    }

    interface StickerControl extends CollageSticker {
        /**
         * StickerControl makes its sticker operations abstract, so a sticker controller must
         * implement every one of them.
         */
        void rotateSticker();

        void flipStickerHorizontal();

        void flipStickerVertical();

        void removeCurrentSticker();

        /** Clears the selection; the stickers stay. */
        void clearStickers();

        void setStickerAlpha(int alpha);

        /**
         * Replaces the empty CollageSticker default, so ending an edit goes through clearStickers.
         */
        @Override
        default void endEditing() {
            clearStickers();
        }
    }

    interface Sticker extends CollageSticker {
        /**
         * Sticker uses shorter names for the same abstract operations; its delete and flip methods
         * are separate from ImageEditor's because Sticker does not extend it.
         */
        void delete();

        void flipHorizontally();

        void flipVertically();

        void rotate();

        /** Clears the selection; the stickers stay. */
        void clear();

        void setAlpha(int alpha);

        int getAlpha();

        /**
         * Routes endEditing to clear, the way StickerControl routes it to clearStickers.
         */
        @Override
        default void endEditing() {
            clear();
        }
    }

    // ---- the selected text sticker

    interface TextRenderer {
        default boolean hasSelectedText() {
            // hasSelectedText and hasTextSelected both end in isTextSelected, which is false by
            // default, so no text counts as selected until it is overridden.
            return hasTextSelected();
        }

        default boolean hasTextSelected() {
            return isTextSelected();
        }

        default boolean isTextSelected() {
            return false;
        }

        default String getText() {
            // getText and getTextContent call each other, as do setText and setTextContent, so an
            // implementation overrides one name of each pair and the other name then reaches it.
            return getTextContent();
        }

        default String getTextContent() {
            return getText();
        }

        default void setText(String text) {
            setTextContent(text);
        }

        default void setTextContent(String text) {
            setText(text);
        }

        default void removeText() {
            // removeText ends in removeTextSticker, which does nothing here; Text overrides it to
            // call editText.
            removeTextSticker();
        }

        default void removeTextSticker() {
        }
    }

    interface TextState {
        default void setAlignment(Layout.Alignment alignment) {
            // The alignment setters form the same kind of pair, so an implementation overrides
            // setAlignment or setTextAlignment.
            setTextAlignment(alignment);
        }

        default void setTextAlignment(Layout.Alignment alignment) {
            setAlignment(alignment);
        }

        default void setFillColor(int color) {
            // Fill colour writes go to setTextColor, and getFillSelection reads back getTextColor,
            // so overriding those two serves both the fill setters and the colour list.
            setTextColor(color);
        }

        default void setTextColor(int color) {
        }

        default int getTextColor() {
            return 0;
        }

        default void setFillAlpha(int alpha) {
            // The alpha setters end in setAlpha and the getters in getAlpha, which answers 255,
            // fully opaque, until it is overridden.
            setTextAlpha(alpha);
        }

        default void setTextAlpha(int alpha) {
            setAlpha(alpha);
        }

        default void setAlpha(int alpha) {
        }

        default int getFillAlpha() {
            return getTextAlpha();
        }

        default int getTextAlpha() {
            return getAlpha();
        }

        default int getAlpha() {
            return 255;
        }

        default void setStrokeColor(int color) {
        }

        default int getStrokeColor() {
            return 0;
        }

        /** The stroke's alpha is its colour's alpha. */
        default void setStrokeAlpha(int alpha) {
            // The alpha lives inside the stroke colour, so setting it rewrites the colour: stroke
            // 0xFF112233 with alpha 128 becomes 0x80112233, and getStrokeAlpha then reads 128
            // back.
            int color = getStrokeColor();
            setStrokeColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        }

        default int getStrokeAlpha() {
            return Color.alpha(getStrokeColor());
        }

        /** The fill colour the colour list marks as selected. */
        default int getFillSelection() {
            return getTextColor();
        }

        /** The stroke colour the colour list marks as selected. */
        default int getStrokeSelection() {
            return getStrokeColor();
        }
    }

    interface TextEditor {
        default void setTypeface(Typeface typeface) {
            // setTypeface and setTextTypeface call each other, so an implementation overrides one
            // of them.
            setTextTypeface(typeface);
        }

        default void setTextTypeface(Typeface typeface) {
            setTypeface(typeface);
        }

        default int getStrokeColor() {
            return 0;
        }

        default void setStrokeColor(int color) {
        }

        default float getStrokeWidth() {
            return 0f;
        }

        default void setStrokeWidth(float width) {
        }

        /** Mode 0 draws no stroke. */
        default void setStrokeMode(int mode) {
            // Only mode 0 acts here, setting the width to 0; any other mode leaves the current
            // width as it is.
            if (mode == 0) {
                setStrokeWidth(0f);
            }
        }
    }

    interface TextControl extends TextRenderer, TextState, TextEditor {
        /**
         * Combines the three text parts; the size, alignment index, rotation, spacing, shadow and
         * sticker-alpha members are abstract, so each text controller must implement them.
         */
        void setTextSize(int size);

        int getTextSize();

        int getTextAlignmentIndex();

        void setTextRotation(float rotation);

        float getTextSpacing();

        int getTextShadowColor();

        void setTextShadowColor(int color);

        void setStickerAlphaText(int alpha);

        /**
         * TextState and TextEditor both give default stroke colour methods, so Java requires this
         * interface to choose one; it picks a colour of 0 and a setter that does nothing.
         */
        @Override
        default int getStrokeColor() {
            return 0;
        }

        @Override
        default void setStrokeColor(int color) {
        }
    }

    interface Text extends TextRenderer, TextState, TextEditor {
        /**
         * The shadow radius and colour are abstract, so each Text implementation must supply them.
         */
        int getShadowRadius();

        void setShadowRadius(int shadowRadius);

        int getShadowColor();

        void setShadowColor(int shadowColor);

        /** Removes the selected text sticker (to type it anew). */
        void editText();

        @Override
        default void removeTextSticker() {
            editText();
        }

        /**
         * Redeclared as abstract to settle the clash between the TextState and TextEditor
         * defaults, so every Text implementation supplies its own stroke colour.
         */
        @Override
        int getStrokeColor();

        @Override
        void setStrokeColor(int color);
    }

    // ---- the background behind the photos

    interface BackgroundView {
        /**
         * The only abstract member, so every background part must accept a drawable; the image and
         * blur methods default to doing nothing.
         */
        void setBackgroundDrawable(Drawable drawable);

        default void setBackgroundImage(String path) {
        }

        default void applyBlur() {
        }

        default void clearBlur() {
        }

        default boolean isBlurred() {
            // Without an override this is false, and so is getCustomImages, which reads it.
            return false;
        }

        /** Whether the blurred photo is the background (the blur tab marks its item by it). */
        default boolean getCustomImages() {
            return isBlurred();
        }
    }

    interface BackgroundControl extends BackgroundView {
        void removeBlur();

        @Override
        default void clearBlur() {
            // Routes the shared clearBlur name to this controller's removeBlur.
            removeBlur();
        }
    }

    interface Background extends BackgroundView {
        void enableBlur();

        void disableBlur();

        /**
         * Maps the stage names applyBlur and clearBlur onto enableBlur and disableBlur.
         */
        @Override
        default void applyBlur() {
            enableBlur();
        }

        @Override
        default void clearBlur() {
            disableBlur();
        }
    }

    interface BackgroundListener extends BackgroundView {
        /**
         * BackgroundListener adds open, close, enabled and path callbacks, all abstract, on top of
         * the background view.
         */
        void onOpen();

        void onClose();

        boolean isEnabled();

        void onPathSelected(String path);
    }

    interface SelectionRenderer {
        /**
         * The single abstract method, so a lambda can serve as the selection renderer.
         */
        void clearSelection();
    }

    /** The selected piece's pixelation. */
    interface PixelApi {
        /**
         * Takes the whole PixelItem; FilterControl and Effect below turn it into their own filter
         * objects.
         */
        void apply(pixelate.PixelItem item);

        /** The name of the piece's filter (PixelItem.getName). */
        String getCurrentValue();
    }

    interface ImageRenderer {
        /**
         * The single abstract method, so a lambda or method reference can serve as an image
         * renderer.
         */
        void addImage(String path);
    }

    interface StitchRenderer extends ImageRenderer {
        void refreshAfterLayout();

        void setVertical(boolean vertical);

        boolean isVertical();

        void addPhotoFromPath(String path);

        @Override
        default void addImage(String path) {
            // Adding through the general renderer name ends in addPhotoFromPath, so a stitch
            // controller implements only that method for adds.
            addPhotoFromPath(path);
        }

        // The preview bar's stitch tools by what they do: 14 (no argument) deletes the selected
        // photo, 17 toggles vertical / horizontal.
        default void switchOrientation() {
            // By default this only calls refreshAfterLayout and leaves isVertical unchanged.
            refreshAfterLayout();
        }

        default boolean isStretchEdge() {
            // The stretch-edge flag is the vertical flag under another name: setStretchEdge(true)
            // calls setVertical(true), and isStretchEdge reads isVertical.
            return isVertical();
        }

        default void setStretchEdge(boolean stretchEdge) {
            setVertical(stretchEdge);
        }
    }

    interface Player {
        void refresh();
    }

    /**
     * Declares nothing; it only gives a type to getRatioController.
     */
    interface RatioControl {
    }

    interface FilterControl extends PixelApi {
        String getFilterName();

        void applyFilter(filter.FilterConfig config);

        @Override
        default void apply(pixelate.PixelItem item) {
            // A NONE item becomes a NONE filter and any other kind a PIXELATE filter, each
            // carrying the item's name and block size: pixelate_16 gives pixelate_16, PIXELATE and
            // 16, and the none cell gives none, NONE and 1.
            applyFilter(new filter.FilterConfig(item.getName(), item.getType() == pixelate.PixelType.NONE
                    ? filter.FilterType.NONE : filter.FilterType.PIXELATE, item.getBlockSize()));
        }

        /**
         * FilterControl and Effect each answer getCurrentValue with their own filter-name getter,
         * so the pixelate list can match either one against cell names.
         */
        @Override
        default String getCurrentValue() {
            return getFilterName();
        }
    }

    interface Effect extends PixelApi {
        String getCurrentFilterName();

        /**
         * The default ignores the item, so nothing on the canvas changes until an implementation
         * overrides applyFilter.
         */
        default void applyFilter(filter.FilterItem effect) {
        }

        @Override
        default void apply(pixelate.PixelItem item) {
            // Uses the same kind mapping as FilterControl, but the filter carries a function that
            // passes each bitmap to GpuFilters.pixelate with the item's block size, so no
            // pixelation runs inside apply itself.
            applyFilter(new filter.FilterItem(item.getName(), item.getType() == pixelate.PixelType.NONE
                    ? filter.FilterType.NONE : filter.FilterType.PIXELATE,
                    bitmap -> gpu.GpuFilters.pixelate(bitmap, item.getBlockSize())));
        }

        @Override
        default String getCurrentValue() {
            return getCurrentFilterName();
        }
    }

    /**
     * Tool, EditorCallback, TextPanel, ExtraPanel, ListProvider, CropListener, ItemListener,
     * ViewProvider and ShapeProvider declare nothing; they only give types to the matching
     * getters.
     */
    interface Tool {
    }

    interface EditorCallback {
    }

    interface PlaceholderCallback {
        /**
         * Every member is abstract, so a placeholder callback must handle the filter name, the
         * selected index and the start, stop, cancel and reset steps.
         */
        String getFilterName();

        void onFilterChanged(String name);

        void onFilterSelected(String name);

        int getSelectedIndex();

        void onStart();

        void onStop();

        void onCancel();

        void onReset();
    }

    interface TextPanel {
    }

    interface ExtraPanel {
    }

    interface FilterPanel {
        void apply();
    }

    interface ListProvider {
    }

    interface CropListener {
    }

    interface ItemListener {
    }

    interface ViewProvider {
    }

    interface ModeListener {
        /**
         * Every member is abstract, covering open and close, show and hide, the count, reset, and
         * the selected name and index.
         */
        void onOpen();

        void onClose();

        void onShow();

        void onHide();

        int getCount();

        void onReset();

        void onName(String name);

        void onIndex(int index);

        int getSelectedIndex();
    }

    interface ShapeProvider {
    }

    interface GridListener {
        /**
         * The single abstract method takes the row and col values, so a lambda can implement the
         * listener.
         */
        void onGridChanged(int row, int col);
    }
}
