/*
 * Immutable pairing of a library name and a version, with value equality; the name may be null but
 * the version may not, and equals, hashCode and toString all read both fields.
 */
package app.internal;

import java.util.Objects;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  /**
   * The version is rejected when null, so equals and hashCode can call methods on it directly. A
   * null name is accepted and compared with Objects.equals.
   */
  public LibraryVersion(String libraryNameArg, String versionArg) {
    libraryName = libraryNameArg;
    if (versionArg == null) {
      throw new NullPointerException("Null version");
    } else {
      version = versionArg;
    }
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true; 
    }
    if (object instanceof LibraryVersion) {
      LibraryVersion libraryVersion = (LibraryVersion) object;
      return Objects.equals(this.libraryName, libraryVersion.libraryName) && this.version
            .equals(libraryVersion.version);
    } 
    return false;
  }

  @Override
  public final int hashCode() {
    return (Objects.hashCode(this.libraryName) ^ 0xF4243) * 1000003 ^ this.version.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
    stringBuilder.append(this.libraryName);
    stringBuilder.append(", version=");
    return app.text.StringBuilders.appendAndBuild(stringBuilder, this.version, "}");
  }
}
