package io.agora.rtc;

/**
 * Stands in for the Agora voice SDK's constants (the SDK is not served by Maven Central): the
 * values the room's voice service passes to RtcEngine.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int AUDIO_PROFILE_MUSIC_HIGH_QUALITY = 4;
    public static final int AUDIO_SCENARIO_GAME_STREAMING = 3;
}
