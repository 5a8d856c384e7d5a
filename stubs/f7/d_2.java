/* Stand-in for an unidentified Kotlin stdlib base class that SequenceBase extends; it holds nothing. */
package f7;

public abstract class d_2 {
}
