// Stands in for the Cocos2d-x engine's record of the game being run (the engine is native code
// that is not on Maven Central): where its files come from and whose game it is.
package org.cocos2dx.lib;

public class GameInfo {
    private final String url;
    private final String gameId;
    private final String cpId;

    public GameInfo(String url, String gameId, String cpId) {
        this.url = url;
        this.gameId = gameId;
        this.cpId = cpId;
    }

    public String getUrl() {
        return url;
    }

    public String getGameId() {
        return gameId;
    }

    public String getCpId() {
        return cpId;
    }
}
