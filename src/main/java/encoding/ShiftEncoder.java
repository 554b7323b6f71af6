/*
 * Turns one character into small code values and returns how many it appended. A space, a digit or
 * a lowercase letter takes one value. Any other character takes a set prefix of 0, 1 or 2 and then
 * an offset value. A character above 127 gets an extra prefix and is then encoded again after 128
 * is subtracted from it.
 */
package encoding;

final class ShiftEncoder extends Encoder {
  @Override
  int encodeChar(char c, StringBuilder sb) {
    if (c == ' ') {
      sb.append((char) 3);
      return 1;
    } else if (c >= '0' && c <= '9') {
      // Digits map to 4..13, so '7' becomes 7 - 0 + 4 = 11.
      sb.append((char) (c - '0' + 4));
      return 1;
    } else if (c >= 'a' && c <= 'z') {
      // Lowercase letters map to 14..39, so 'c' becomes 2 + 14 = 16.
      sb.append((char) (c - 'a' + 14));
      return 1;
    } else if (c < ' ') {
      sb.append('\0');
      sb.append(c);
      return 2;
    } else if (c <= '/') {
      sb.append('\1');
      sb.append((char) (c - 33));
      return 2;
    } else if (c <= '@') {
      sb.append('\1');
      // Only ':' to '@' reach this branch, because the digits were handled earlier, so ':' (58)
      // becomes 15 and '@' (64) becomes 21.
      sb.append((char) (c - 58 + 15));
      return 2;
    } else if (c >= '[' && c <= '_') {
      sb.append('\1');
      sb.append((char) (c - 91 + 22));
      return 2;
    } else if (c == '`') {
      sb.append('\2');
      sb.append((char) (c - 96));
      return 2;
    } else if (c <= 'Z') {
      sb.append('\2');
      sb.append((char) (c - 65 + 1));
      return 2;
    } else if (c <= 127) {
      sb.append('\2');
      sb.append((char) (c - 123 + 27));
      return 2;
    } else {
      // Characters above 127 get a two-value prefix and are encoded shifted down by 128.
      sb.append("\1\36");
      // For example, char 200 appends 1 and 30, then 'H' (72) appends 2 and 8, so the method
      // returns 4.
      return 2 + encodeChar((char) (c - 128), sb);
    }
  }

  @Override
  public int blockSize() {
    return 2;
  }
}
