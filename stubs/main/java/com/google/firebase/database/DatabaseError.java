// Stand-in for Firebase's DatabaseError (the in-memory database reports none).
package com.google.firebase.database;

public class DatabaseError {
}
