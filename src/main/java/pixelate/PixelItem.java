/*
 * Describes one pixelate cell whose values never change, apart from the selected flag, which the
 * list toggles as the user picks cells.
 */
package pixelate;

/**
 * One cell of the pixelate list: NONE shows the piece's photo as it is, PATTERN pixelates it into
 * blocks of blockSize pixels. path is the cell's picture, name the filter name the piece keeps.
 */
public final class PixelItem {
    private final PixelType type;
    private final String name;
    private final String path;
    /**
     * Edge length of each block in pixels; PixelItems gives NONE a size of 1 and each PATTERN cell
     * a size from BLOCK_SIZES.
     */
    private final int blockSize;
    private boolean selected;

    public PixelItem(PixelType type, String name, String path, int blockSize, boolean selected) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.blockSize = blockSize;
        this.selected = selected;
    }

    public PixelType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
