package z3.core.widget.crosshair.model;

/** A bundled crosshair of the crosshairs table: its name, tag, image and whether it is a favourite. */
public class CrossHairItem {
    public String name;
    public String tag;
    public String image;
    public boolean favorite;

    public CrossHairItem(String name, String tag, String image, boolean favorite) {
        this.name = name;
        this.tag = tag;
        this.image = image;
        this.favorite = favorite;
    }
}
