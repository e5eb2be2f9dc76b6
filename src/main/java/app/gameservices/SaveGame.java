package app.gameservices;

public interface SaveGame {
    public void setLanguage(String lang);

    public void load();

    public void sync();

    public boolean isLoaded();

    public void reset();

    public int getBonusFor(int id);

    public int getDelay();

    public void setPlayerName(String playerName);

    public void setCell(int index, int cellNumber, int result);
}
