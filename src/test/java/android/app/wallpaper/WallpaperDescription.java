// Test-only placeholder: Robolectric 4.18.1's wallpaper shadow names this class, which Android SDK
// 35 lacks, so the wallpaper service could not be created under Robolectric without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
