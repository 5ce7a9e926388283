/*
 * Unlike dkplayer's, this factory creates no player.
 */
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

/** Stand-in for dkplayer's ExoMediaPlayerFactory. */
public class ExoMediaPlayerFactory extends PlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
