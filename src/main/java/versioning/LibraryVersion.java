/*
 * Holds an immutable pairing of a library name and version string, compared by value so matching
 * pairs behave as one key in hash-based collections.
 */
package versioning;

import java.util.Objects;

public final class LibraryVersion {
	public final String libraryName;
	public final String version;
	public LibraryVersion(final String libraryName, final String version) {this.libraryName=libraryName;
		// A null version throws NullPointerException here, so no instance is built.
		Objects.requireNonNull(version, "Null version");
		this.version=version;
	}
	@Override public final boolean equals(final Object o) {
		if(o==this)return true;
		if(o instanceof final LibraryVersion that){
			final var otherName=that.libraryName;
			return (libraryName.equals(otherName)
				&& version.equals(that.version));
		}
		return false;
	}
	@Override public final int hashCode() {
		// Combines both fields, so objects equal under equals get equal hashes.
		return (libraryName.hashCode()^0xf4243)*1000003^version.hashCode();
	}
	@Override public final String toString() {
		return "LibraryVersion{libraryName="+libraryName+", version="+version+"}";
	}
}
