package unnamed;

/** Finds a native library in the app's APKs to install it (the role of ReLinker's LibraryInstaller). */
public interface LibraryInstaller {
}
