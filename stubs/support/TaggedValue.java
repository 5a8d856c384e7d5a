/* Stand-in for a shrinker-merged library function object: its kind selects what it stands for. */
package support;

public class TaggedValue {
    public final int kind;

    public TaggedValue(int kind) {
        this.kind = kind;
    }
}
