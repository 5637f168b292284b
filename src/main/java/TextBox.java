/*
 * Breaks lines into rows greedily, each taking characters while the font's width of the run stays
 * within width, and adds no row once another would pass maxHeight. Callers call setText, then
 * layoutStep until ready, then paint.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Lines of text broken into rows no wider than width, laid out one line a step, up to maxHeight.
 * Rows break between any two characters, as Chinese text does.
 */
public final class TextBox {
    private final int width;
    private final int maxHeight;
    private final Font font;
    private String[] lines;
    private int next;
    private final Vector rows = new Vector();
    public boolean ready;

    public TextBox(int width, int maxHeight, Font font) {
        this.width = width;
        this.maxHeight = maxHeight;
        this.font = font;
    }

    public final void setText(String[] text) {
        this.lines = text;
        this.next = 0;
        this.rows.removeAllElements();
        this.ready = text.length == 0;
    }

    public final void layoutStep() {
        String line = this.lines[this.next];
        int start = 0;
        // The do-while adds one row even for an empty line, so blank lines keep their height.
        do {
            int end = start;
            // With width 20 and 8-pixel characters, a row takes two, as three would measure 24.
            while (end < line.length() && this.font.substringWidth(line, start, end + 1 - start) <= this.width) {
                ++end;
            }
            // A full box drops the rest of this line, but next still advances.
            if (this.getHeight() + TextMetrics.lineHeight > this.maxHeight) break;
            this.rows.addElement(line.substring(start, end));
            start = end;
        } while (start < line.length());
        this.ready = ++this.next >= this.lines.length;
    }

    public final int getHeight() {
        return this.rows.size() * TextMetrics.lineHeight;
    }

    public final boolean isEmpty() {
        return this.lines == null || this.lines.length == 0;
    }

    // Anchor 20 is TOP|LEFT.
    public final void paint(Graphics g, int x, int y) {
        g.setFont(this.font);
        for (int i = 0; i < this.rows.size(); ++i) {
            g.drawString((String) this.rows.elementAt(i), x, y + TextMetrics.lineHeight * i, 20);
        }
    }
}
