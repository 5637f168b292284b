import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads a UTF-8 text resource of the jar line by line.
 */
public final class LineReader {
    private final Reader reader;

    private LineReader(Reader reader) {
        this.reader = reader;
    }

    public static LineReader open(String path) {
        try {
            return new LineReader(new InputStreamReader(LineReader.class.getResourceAsStream(path), "UTF-8"));
        }
        catch (IOException iOException) {
            throw new RuntimeException(iOException.getMessage());
        }
    }

    // The line ends at \n, and a \r before it is dropped. EOFException follows the last line.
    public final String readLine() throws IOException {
        StringBuffer line = new StringBuffer();
        int c = this.reader.read();
        if (c == -1) {
            this.reader.close();
            throw new EOFException();
        }
        while (c != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
            c = this.reader.read();
        }
        return line.toString();
    }
}
