package app.prefs;

import app.format.ColorFormat;

import com.yandex.div.data.StoredValue;

/**
 * Holds a named color int as a StoredValue, with equality and hashing over both name and value.
 */
public final class ColorStoredValue extends StoredValue {
    public final String name;
    public final int value;

    public ColorStoredValue(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof ColorStoredValue)) {
            return false;
        }

        // name must be non-null, or equals and hashCode throw NullPointerException.
        if(!this.name.equals(((ColorStoredValue) obj).name)) {
            return false;
        }

        return this.value == ((ColorStoredValue) obj).value;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // The value is shown through ColorFormat.format rather than as a raw int.
        return "ColorStoredValue(name=" + this.name + ", value=" + ColorFormat.format(this.value) + ")";
    }

    @Override
    public String getName() {
        return this.name;
    }
}
