/*
 * Holds the outcome of a track selection for each renderer: a renderer configuration, which is
 * null when that renderer is disabled, the selection for that renderer, and opaque extra info. Two
 * results can be compared index by index to tell whether one renderer's setup changed.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.Util;

public final class TrackSelectorResult {
  public final int length;
  public final RendererConfiguration[] renderers;
  public final TrackSelection[] selections;
  public final @Nullable Object info;
  public TrackSelectorResult(
      RendererConfiguration[] renderers, TrackSelection[] selections, @Nullable Object info) {
    this.renderers = renderers;
    // Selections are cloned, so later writes to the caller's array do not alter this result. The
    // renderers array is stored as given.
    this.selections = selections.clone();
    this.info = info;
    // Counts renderers. Index lookups on both arrays assume each has at least this many entries.
    length = renderers.length;
  }
  public boolean isRendererEnabled(int rendererIndex) {
    return renderers[rendererIndex] != null;
  }
  /**
   * Returns false for a null other. Util.areEqual treats two nulls as equal, so two disabled
   * renderers with no selection count as equivalent.
   */
  public boolean isEquivalent(@Nullable TrackSelectorResult other, int index) {
    if (other == null) {
      return false;
    }
    return Util.areEqual(renderers[index], other.renderers[index])
        && Util.areEqual(selections[index], other.selections[index]);
  }
}
