/*
 * Holds every setting of one crosshair as public fields: the strings name, bg and bitmap, a size,
 * inner lines, a dot, a ring and outer lines, each part with its own opacity and colour, with
 * outlines and a rotation animation on the lines. The Parcel constructor and writeToParcel mirror
 * each other field by field in one fixed order, with booleans sent as 1 or 0 ints. Field
 * initialisers give a new object its defaults, and the Parcel constructor then overwrites every
 * field.
 */
package z3.core.widget.crosshair.db.room.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved custom crosshair: one row of custom_ch_table (name is its key), passed between screens as a Parcelable.
 * A new one (and a stored one missing a field) starts with what the editor's pages show for a new crosshair.
 */
public class CustomCrosshair implements Parcelable {
    /**
     * writeString and readString carry null through, so a null name survives a parcel round trip.
     */
    public String name;
    public String bg;
    public String bitmap;
    public int height;
    public int width;
    public boolean innerLinesEnabled;
    /**
     * The four side flags start true while innerLinesEnabled starts false, so turning the lines on
     * shows every side.
     */
    public boolean innerLineTopEnabled = true;
    public boolean innerLineBottomEnabled = true;
    public boolean innerLineLeftEnabled = true;
    public boolean innerLineRightEnabled = true;
    public int innerLineLength;
    public int innerLineThickness;
    public int innerLineGap;
    public int innerLineOpacity;
    public int innerLineColor;
    public boolean innerLineOutlineEnabled;
    public String innerLineOutlineType;
    /**
     * A float, unlike the int gap width next to it; the parcel uses writeFloat and readFloat for
     * it.
     */
    public float innerLineOutlineWidth;
    public int innerLineOutlineGapWidth;
    public int innerLineOutlineOpacity;
    public int innerLineOutlineColor;
    public boolean dotEnabled;
    public String dotType;
    public int dotSize;
    /**
     * Defaults to 2; the other dot numbers start at 0.
     */
    public int dotLineWidth = 2;
    public int dotOpacity;
    public int dotColor;
    public boolean ringEnabled;
    /**
     * Defaults to "ABOVE"; the other type strings start null.
     */
    public String ringType = "ABOVE";
    public int ringRadius;
    public float ringThickness;
    public int ringOpacity;
    public int ringColor;
    public boolean outerLinesEnabled;
    /**
     * The outer side flags also start true, while outerLinesEnabled starts false.
     */
    public boolean outerLineTopEnabled = true;
    public boolean outerLineBottomEnabled = true;
    public boolean outerLineLeftEnabled = true;
    public boolean outerLineRightEnabled = true;
    public int outerLinesLength;
    public int outerLineThickness;
    public int outerLineGap;
    public float outerLineRotation;
    public int outerLineOpacity;
    public boolean isOuterLinesRotationAniEnabled;
    public String outerLinesRotationAniDirection;
    public float outerLinesRotationAniValue;
    /**
     * Defaults to 1; the other rotation animation values start at 0, false or null.
     */
    public int outerLinesRotationAniSpeed = 1;
    public int outerLineColor;
    public boolean outerLineOutlineEnabled;
    public String outerLineOutlineType;
    public float outerLineOutlineWidth;
    public int outerLineOutlineGapWidth;
    public int outerLineOutlineOpacity;
    public int outerLineOutlineColor;

    public CustomCrosshair() {
    }

    /**
     * Java runs the field initialisers before this body, then every field is replaced by the
     * parcel's value. The reads must follow writeToParcel's order exactly, because reading one
     * value in a different place misaligns every value after it.
     */
    protected CustomCrosshair(Parcel in) {
        name = in.readString();
        bg = in.readString();
        bitmap = in.readString();
        height = in.readInt();
        width = in.readInt();
        // Any non-zero int reads as true; writeToParcel only writes 1 or 0.
        innerLinesEnabled = in.readInt() != 0;
        innerLineTopEnabled = in.readInt() != 0;
        innerLineBottomEnabled = in.readInt() != 0;
        innerLineLeftEnabled = in.readInt() != 0;
        innerLineRightEnabled = in.readInt() != 0;
        innerLineLength = in.readInt();
        innerLineThickness = in.readInt();
        innerLineGap = in.readInt();
        innerLineOpacity = in.readInt();
        innerLineColor = in.readInt();
        innerLineOutlineEnabled = in.readInt() != 0;
        innerLineOutlineType = in.readString();
        innerLineOutlineWidth = in.readFloat();
        innerLineOutlineGapWidth = in.readInt();
        innerLineOutlineOpacity = in.readInt();
        innerLineOutlineColor = in.readInt();
        dotEnabled = in.readInt() != 0;
        dotType = in.readString();
        dotSize = in.readInt();
        dotLineWidth = in.readInt();
        dotOpacity = in.readInt();
        dotColor = in.readInt();
        ringEnabled = in.readInt() != 0;
        ringType = in.readString();
        ringRadius = in.readInt();
        ringThickness = in.readFloat();
        ringOpacity = in.readInt();
        ringColor = in.readInt();
        outerLinesEnabled = in.readInt() != 0;
        outerLineTopEnabled = in.readInt() != 0;
        outerLineBottomEnabled = in.readInt() != 0;
        outerLineLeftEnabled = in.readInt() != 0;
        outerLineRightEnabled = in.readInt() != 0;
        outerLinesLength = in.readInt();
        outerLineThickness = in.readInt();
        outerLineGap = in.readInt();
        outerLineRotation = in.readFloat();
        outerLineOpacity = in.readInt();
        isOuterLinesRotationAniEnabled = in.readInt() != 0;
        outerLinesRotationAniDirection = in.readString();
        outerLinesRotationAniValue = in.readFloat();
        outerLinesRotationAniSpeed = in.readInt();
        outerLineColor = in.readInt();
        outerLineOutlineEnabled = in.readInt() != 0;
        outerLineOutlineType = in.readString();
        outerLineOutlineWidth = in.readFloat();
        outerLineOutlineGapWidth = in.readInt();
        outerLineOutlineOpacity = in.readInt();
        outerLineOutlineColor = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels the class.
     */
    public static final Creator<CustomCrosshair> CREATOR = new Creator<CustomCrosshair>() {
        @Override
        public CustomCrosshair createFromParcel(Parcel in) {
            return new CustomCrosshair(in);
        }

        @Override
        public CustomCrosshair[] newArray(int size) {
            // The array's slots are all null.
            return new CustomCrosshair[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written in the same order the Parcel constructor reads. A new field must be added at the
        // same place in both methods.
        out.writeString(name);
        out.writeString(bg);
        out.writeString(bitmap);
        out.writeInt(height);
        out.writeInt(width);
        // Booleans go out as 1 or 0 ints, read back with != 0.
        out.writeInt(innerLinesEnabled ? 1 : 0);
        out.writeInt(innerLineTopEnabled ? 1 : 0);
        out.writeInt(innerLineBottomEnabled ? 1 : 0);
        out.writeInt(innerLineLeftEnabled ? 1 : 0);
        out.writeInt(innerLineRightEnabled ? 1 : 0);
        out.writeInt(innerLineLength);
        out.writeInt(innerLineThickness);
        out.writeInt(innerLineGap);
        out.writeInt(innerLineOpacity);
        out.writeInt(innerLineColor);
        out.writeInt(innerLineOutlineEnabled ? 1 : 0);
        out.writeString(innerLineOutlineType);
        out.writeFloat(innerLineOutlineWidth);
        out.writeInt(innerLineOutlineGapWidth);
        out.writeInt(innerLineOutlineOpacity);
        out.writeInt(innerLineOutlineColor);
        out.writeInt(dotEnabled ? 1 : 0);
        out.writeString(dotType);
        out.writeInt(dotSize);
        out.writeInt(dotLineWidth);
        out.writeInt(dotOpacity);
        out.writeInt(dotColor);
        out.writeInt(ringEnabled ? 1 : 0);
        out.writeString(ringType);
        out.writeInt(ringRadius);
        out.writeFloat(ringThickness);
        out.writeInt(ringOpacity);
        out.writeInt(ringColor);
        out.writeInt(outerLinesEnabled ? 1 : 0);
        out.writeInt(outerLineTopEnabled ? 1 : 0);
        out.writeInt(outerLineBottomEnabled ? 1 : 0);
        out.writeInt(outerLineLeftEnabled ? 1 : 0);
        out.writeInt(outerLineRightEnabled ? 1 : 0);
        out.writeInt(outerLinesLength);
        out.writeInt(outerLineThickness);
        out.writeInt(outerLineGap);
        // The rotation is written as a float, and the constructor reads it with readFloat at the
        // same place.
        out.writeFloat(outerLineRotation);
        out.writeInt(outerLineOpacity);
        out.writeInt(isOuterLinesRotationAniEnabled ? 1 : 0);
        out.writeString(outerLinesRotationAniDirection);
        out.writeFloat(outerLinesRotationAniValue);
        out.writeInt(outerLinesRotationAniSpeed);
        out.writeInt(outerLineColor);
        out.writeInt(outerLineOutlineEnabled ? 1 : 0);
        out.writeString(outerLineOutlineType);
        out.writeFloat(outerLineOutlineWidth);
        out.writeInt(outerLineOutlineGapWidth);
        out.writeInt(outerLineOutlineOpacity);
        // The last value written; the constructor reads it last as well.
        out.writeInt(outerLineOutlineColor);
    }
}
