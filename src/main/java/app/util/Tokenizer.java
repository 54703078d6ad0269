package app.util;

import java.io.IOException;
import java.io.InputStreamReader;

public final class Tokenizer {
    /**
     * Holds one character read past the last token, or -1 when none is held; scanToken uses it
     * before reading more.
     */
    public int lookahead;
    public InputStreamReader reader;
    public boolean skipComments;
    public String token;

    public final void scanToken() throws IOException {
        if (this.token != null) {
            return;
        }
        int i = this.lookahead;
        InputStreamReader inputStreamReader = this.reader;
        if (i <= -1) {
            i = inputStreamReader.read();
        }
        this.lookahead = -1;
        // Every code up to 32, control characters included, counts as whitespace. Reaching end of
        // input here leaves token null.
        while (i <= 32) {
            i = inputStreamReader.read();
            if (i == -1) {
                return;
            }
        }
        char c = (char) i;
        // Identifiers start with a letter or underscore and may continue with digits too. The
        // first other character goes to lookahead, so "ab1_ x" gives "ab1_" with the space held.
        if ((c >= 'A' && c <= 'Z') || ((c >= 'a' && c <= 'z') || c == '_')) {
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                char c2 = (char) i;
                if ((c2 < 'A' || c2 > 'Z') && ((c2 < 'a' || c2 > 'z') && ((c2 < '0' || c2 > '9') && c2 != '_'))) {
                    break;
                }
                stringBuffer.append(c2);
                i = inputStreamReader.read();
            }
            this.lookahead = i;
            this.token = stringBuffer.toString();
            return;
        }
        // Numbers are any run of digits and dots, taken without validation, so "3.14.15" is one
        // token.
        if (c >= '0' && c <= '9') {
            StringBuffer stringBuffer2 = new StringBuffer();
            while (true) {
                char c3 = (char) i;
                if (!isNumberChar(c3)) {
                    break;
                }
                stringBuffer2.append(c3);
                i = inputStreamReader.read();
            }
            this.lookahead = i;
            this.token = stringBuffer2.toString();
            return;
        }
        // A plus or minus directly before a digit or dot joins the number; minus is kept and plus
        // dropped, so "+12" gives "12" and "-1.5" gives "-1.5". Otherwise the sign alone is the
        // token and the next character is held.
        if (i == 43 || i == 45) {
            StringBuffer stringBuffer3 = new StringBuffer();
            int read = inputStreamReader.read();
            if (isNumberChar((char) read)) {
                if (i == 45) {
                    stringBuffer3.append('-');
                }
                while (true) {
                    char c4 = (char) read;
                    if (!isNumberChar(c4)) {
                        break;
                    }
                    stringBuffer3.append(c4);
                    read = inputStreamReader.read();
                }
                this.lookahead = read;
                this.token = stringBuffer3.toString();
                return;
            }
            this.lookahead = read;
            stringBuffer3.append(c);
            this.token = stringBuffer3.toString();
            return;
        }
        if (i == 47) {
            int c5 = inputStreamReader.read();
            if (c5 == '/') {
                this.token = "//";
                return;
            } else if (c5 == '*') {
                this.token = "/*";
                return;
            } else {
                this.lookahead = c5;
                this.token = "/";
                return;
            }
        }
        if (i == 42) {
            int c6 = inputStreamReader.read();
            if (c6 == '/') {
                this.token = "*/";
                return;
            } else {
                this.lookahead = c6;
                this.token = "*";
                return;
            }
        }
        StringBuffer stringBuffer4 = new StringBuffer();
        stringBuffer4.append(c);
        this.token = stringBuffer4.toString();
    }

    public static boolean isNumberChar(char c) {
        return (c >= '0' && c <= '9') || c == '.';
    }

    /**
     * Returns null at end of input; otherwise the token is cleared so the next call scans on.
     */
    public final String consumeToken() throws IOException {
        if (this.token == null) {
            peekToken();
        }
        String str = this.token;
        this.token = null;
        return str;
    }

    public final String peekToken() throws IOException {
        if (this.token == null) {
            scanToken();
        }
        while (this.skipComments) {
            String str = this.token;
            if (str == null || (!str.equals("//") && !this.token.equals("/*"))) {
                break;
            }
            if (this.token.equals("//")) {
                readLine();
            } else if (this.token.equals("/*")) {
                do {
                    this.token = null;
                    scanToken();
                } while (this.token != null && !this.token.equals("*/"));
            }
            this.token = null;
            scanToken();
        }
        return this.token;
    }

    /**
     * Discards any held token and lookahead character, then consumes input through the next
     * newline or end of input.
     */
    public final String readLine() throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        this.lookahead = -1;
        this.token = null;
        InputStreamReader inputStreamReader = this.reader;
        int read = inputStreamReader.read();
        while (read != 10 && read != -1) {
            read = inputStreamReader.read();
            stringBuffer.append((char) read);
        }
        return stringBuffer.toString();
    }
}
