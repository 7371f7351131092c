// Stand-in for the media the app's servers hand out: the voice files of cards, words and phrases,
// radio and TV streams, and tournament banner pictures. The stand-in has no recordings, so it
// makes small real files of the right kind: a WAV whose length follows the text it stands for,
// and a PNG drawn from the banner's name.
package ru.fenranor.lingo.standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Small generated media files. */
final class Media {

    private static final int RATE = 8000;

    private Media() {
    }

    /**
     * A mono 8 kHz 16-bit WAV: one short tone per syllable-sized piece of the text (at least one),
     * each 120 ms with 40 ms of silence after it, the pitch following the characters.
     */
    static byte[] voice(String text) {
        String t = text == null || text.trim().isEmpty() ? "?" : text.trim();
        int pieces = Math.max(1, Math.min(40, (t.length() + 2) / 3));
        int tone = RATE * 120 / 1000;
        int gap = RATE * 40 / 1000;
        short[] samples = new short[pieces * (tone + gap)];
        for (int p = 0; p < pieces; p++) {
            char c = t.charAt(Math.min(t.length() - 1, p * 3));
            double freq = 220 + (c % 24) * 20;
            for (int i = 0; i < tone; i++) {
                double envelope = Math.min(1.0, Math.min(i, tone - i) / (RATE * 0.01));
                samples[p * (tone + gap) + i] = (short) (Math.sin(2 * Math.PI * freq * i / RATE) * 8000 * envelope);
            }
        }
        return wav(samples);
    }

    /** A WAV of the given length in seconds: a slow rising and falling tone. */
    static byte[] stream(int seconds, int seed) {
        short[] samples = new short[RATE * Math.max(1, seconds)];
        double base = 200 + (Math.abs(seed) % 12) * 25;
        for (int i = 0; i < samples.length; i++) {
            double freq = base + 60 * Math.sin(2 * Math.PI * i / (RATE * 2.0));
            samples[i] = (short) (Math.sin(2 * Math.PI * freq * i / RATE) * 6000);
        }
        return wav(samples);
    }

    private static byte[] wav(short[] samples) {
        int dataLength = samples.length * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + dataLength);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + dataLength);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, RATE);
        writeInt(out, RATE * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, dataLength);
        for (short s : samples) writeShort(out, s);
        return out.toByteArray();
    }

    /**
     * A 640x200 PNG banner: a background in a colour of its own and one stripe per letter of the
     * title (no text is drawn, so no fonts are needed).
     */
    static byte[] banner(String title, int seed) throws IOException {
        BufferedImage image = new BufferedImage(640, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(new Color(Color.HSBtoRGB((Math.abs(seed) % 10) / 10f, 0.5f, 0.8f)));
            g.fillRect(0, 0, 640, 200);
            g.setColor(Color.WHITE);
            String t = title == null ? "" : title;
            for (int i = 0; i < t.length() && i < 30; i++) {
                int h = 20 + (t.charAt(i) % 16) * 8;
                g.fillRect(24 + i * 20, 180 - h, 12, h);
            }
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (int i = 0; i < s.length(); i++) out.write(s.charAt(i));
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
