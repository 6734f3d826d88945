/*
 * Wraps a PlayerControlView so that hiding its controls can be handed to anything that runs a
 * Runnable, such as a delayed post.
 */
package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerHideRunnable implements Runnable {

    public final PlayerControlView playerView;

    @Override
    public final void run() {
        playerView.hide();
    }

    public PlayerHideRunnable(PlayerControlView playerControlView) {
        this.playerView = playerControlView;
    }
}
