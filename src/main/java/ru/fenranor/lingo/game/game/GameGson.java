package ru.fenranor.lingo.game.game;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;

/**
 * The plain Gson the game's models go through (they carry no @Expose). A File, such as
 * User.avatarFile, is written as its path and read back from one, instead of through reflection
 * into java.io.File, which newer JVMs refuse.
 */
public final class GameGson {

    private GameGson() {
    }

    public static Gson create() {
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(File.class, new TypeAdapter<File>() {
                    @Override
                    public void write(JsonWriter out, File file) throws IOException {
                        if (file == null) out.nullValue();
                        else out.value(file.getPath());
                    }

                    @Override
                    public File read(JsonReader in) throws IOException {
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return null;
                        }
                        return new File(in.nextString());
                    }
                })
                .create();
    }
}
