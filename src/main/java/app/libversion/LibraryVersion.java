/*
 * An immutable name and version pair with value equality, so two instances holding equal strings
 * compare equal and hash alike.
 */
package app.libversion;

/** LibraryVersion identification for a library. */
public final class LibraryVersion {

  /** Name of the library */
  public final String libraryName;

  /** Version of the library */
  public final String version;

  /** Constructs a LibraryVersion. */
  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only the version is checked for null, and a null version throws a NullPointerException
    // naming it.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof, so equals(null) returns false.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return libraryName.equals(that.libraryName) && version.equals(that.version);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplication binds tighter than XOR, so this computes ((name hash ^ 1000003) * 1000003) ^
    // version hash, with int overflow wrapping silently.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }
}
