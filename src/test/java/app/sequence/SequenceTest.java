/*
 * Plain JUnit test of the lazy sequence classes chained together: IterableSequence as the source,
 * then FilterSequence, MappingSequence and TakeSequence. It checks both the output and which items
 * the filter's predicate saw, showing that upstream items are pulled only as far as the take
 * needs.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.sequences.Sequence;
import org.junit.Test;

public class SequenceTest {

    /**
     * Drains the sequence through its iterator, so items are pulled exactly as a consumer would
     * pull them.
     */
    static List<Object> toList(Sequence sequence) {
        List<Object> items = new ArrayList<>();
        sequence.iterator().forEachRemaining(items::add);
        return items;
    }

    @Test
    public void filterMapAndTakeReadOnlyWhatIsTaken() {
        List<Object> tested = new ArrayList<>();
        Sequence numbers = new IterableSequence(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), 3);
        Sequence even = new FilterSequence(numbers, true, x -> { tested.add(x); return (Integer) x % 2 == 0; });
        Sequence firstTwo = new TakeSequence(new MappingSequence(even, x -> (Integer) x * 10), 2);
        assertEquals(Arrays.asList(20, 40), toList(firstTwo));
        // Taking two evens stops at 4, the second match; items 5 to 8 never reach the predicate.
        assertEquals(Arrays.asList(1, 2, 3, 4), tested);

        // sendWhen false keeps the items the predicate rejects.
        assertEquals(Arrays.asList(1, 3), toList(new TakeSequence(new FilterSequence(numbers, false, x -> (Integer) x % 2 == 0), 2)));
        // A negative count is rejected when the TakeSequence is constructed.
        assertThrows(IllegalArgumentException.class, () -> new TakeSequence(numbers, -1));
    }
}
