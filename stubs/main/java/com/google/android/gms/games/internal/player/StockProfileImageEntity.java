// Stand-in for Play Games StockProfileImageEntity (not served).
package com.google.android.gms.games.internal.player;

public class StockProfileImageEntity {
    public StockProfileImageEntity(String imageUrl, android.net.Uri imageUri) {}
}
