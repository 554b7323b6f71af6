package encoding;

final class TripleEncoder extends Encoder {
  @Override
  public void encode(EncoderState ctx) {
    StringBuilder buffer = new StringBuilder();
    while (ctx.hasMoreInput()) {
      char c = ctx.readChar();
      ctx.position++;
      encodeChar(c, buffer);
      if (buffer.length() % 3 == 0) {
        Encoder.flushBlock(ctx, buffer);
        // Stop once the data ahead no longer fills a whole block.
        if (EncodingUtils.countAhead(ctx.data(), ctx.position, blockSize()) != blockSize()) {
          ctx.setPosition(0);
          break;
        }
      }
    }
    finish(ctx, buffer);
  }

  @Override
  int encodeChar(char c, StringBuilder sb) {
    switch (c) {
      case '\r':
        sb.append('\u0000');
        return 1;
      case '*':
        sb.append('\u0001');
        return 1;
      case '>':
        sb.append('\u0002');
        return 1;
      case ' ':
        sb.append('\u0003');
        return 1;
      default:
        if (c >= '0' && c <= '9') {
          sb.append((char) (c - '0' + 4));
        } else if (c >= 'A' && c <= 'Z') {
          sb.append((char) (c - 'A' + 14));
        } else {
          EncodingUtils.rejectChar(c);
        }
        return 1;
    }
  }

  @Override
  void finish(EncoderState ctx, StringBuilder buffer) {
    ctx.finishInput();

    int pad = ctx.getLimit().size() - ctx.getOffset();
    int bufferSize = buffer.length();
    ctx.position -= bufferSize;

    if (ctx.remaining() > 1 || pad > 1 || ctx.remaining() != pad) {
      ctx.writeChar('\u00fe');
    }
    if (ctx.getStatus() < 0) {
      ctx.setPosition(0); // Reset the position
    }
  }

  @Override
  public int blockSize() {
    return 3;
  }
}
