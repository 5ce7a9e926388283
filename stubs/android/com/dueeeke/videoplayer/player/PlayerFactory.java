package com.dueeeke.videoplayer.player;

/** Stand-in for dkplayer's PlayerFactory (which decoder plays; the stand-in decodes nothing). */
public abstract class PlayerFactory {
}
