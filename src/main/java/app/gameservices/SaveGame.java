package app.gameservices;

public interface SaveGame {
    public void setLanguage(String lang);

    public void load();

    public void save();

    public boolean hasSavedGame();

    public void reset();

    public int getItemCount(int id);

    public int getGold();

    public void setPlayerName(String playerName);

    public void setCell(int index, int cellNumber, int result);
}
