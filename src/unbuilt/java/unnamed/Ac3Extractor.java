/*
 * Detects and reads raw AC-3 audio streams. sniff skips any leading ID3 tags, then searches for a
 * run of consecutive sync frames. init declares one track to the output and a non-seekable map.
 * read feeds fixed-size chunks into the frame reader, and seek restarts timing by clearing the
 * started flag.
 */
package unnamed;

public final class Ac3Extractor implements ContainerExtractor {
    public final AudioFrameReader ac3Reader;
    public final ParsableBytes scratch;
    public boolean started;

    public Ac3Extractor() {
        this.ac3Reader = new AudioFrameReader("audio/ac3");
        // Sized to match the largest chunk read requests in one call.
        this.scratch = new ParsableBytes(2786);
    }

    @Override
    public final void init(OutputSink output) {
        TrackIds trackIds = new TrackIds(0, 1);
        AudioFrameReader reader = this.ac3Reader;
        reader.createTracks(output, trackIds);
        output.endTracks();
        // Only one duration value is passed, and seeking is not supported.
        output.seekMap(new NonSeekableMap(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.started = false;
        this.ac3Reader.seek();
    }

    @Override
    public final boolean sniff(InputSource input) {
        // The buffer holds 10 bytes, enough for an ID3 header or a 6-byte frame header.
        ParsableBytes buffer = new ParsableBytes(10);
        int startPosition = 0;
        while (true) {
            byte[] data = buffer.data;
            PeekableInput peekable = (PeekableInput) input;
            peekable.peekFully(data, 0, 10, false);
            buffer.setPosition(0);
            // 4801587 is the "ID3" tag header.
            if (buffer.readUnsignedInt24() != 4801587) {
                // The peek position is reset and then moved past all ID3 data found so far, so the
                // frame search starts right after the tags.
                peekable.peekPosition = 0;
                peekable.advancePeekPosition(startPosition, false);
                int validFrames = 0;
                int searchPosition = startPosition;
                while (true) {
                    peekable.peekFully(buffer.data, 0, 6, false);
                    buffer.setPosition(0);
                    // 2935 is the AC-3 sync word 0x0B77.
                    if (buffer.readUnsignedShort() != 2935) {
                        // On a miss the search moves forward one byte and restarts the frame
                        // count. It gives up after 8192 bytes beyond the tag end without finding
                        // four frames in a row.
                        peekable.peekPosition = 0;
                        searchPosition++;
                        if (searchPosition - startPosition < 8192) {
                            peekable.advancePeekPosition(searchPosition, false);
                            validFrames = 0;
                            continue;
                        }
                    } else {
                        // Four consecutive valid frames count as a match.
                        if (++validFrames >= 4) {
                            return true;
                        }
                        byte[] header = buffer.data;
                        int frameSize;
                        if (header.length < 6) {
                            frameSize = -1;
                        } else if ((header[5] & 0xf8) >> 3 > 10) {
                            frameSize = (((header[2] & 7) << 8 | header[3] & 0xff) + 1) * 2;
                        } else {
                            byte codeByte = header[4];
                            // Otherwise the size is looked up from the top two bits and the low
                            // six bits of byte 4; -1 means no valid size and ends the sniff with
                            // false.
                            frameSize = Ac3Sizes.frameSize((codeByte & 0xc0) >> 6, codeByte & 0x3f);
                        }
                        if (frameSize != -1) {
                            // Six header bytes were already peeked, so only the rest of the frame
                            // is skipped to land on the next sync word.
                            frameSize -= 6;
                            peekable.advancePeekPosition(frameSize, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            // After the three tag bytes, three more are skipped to reach the synch-safe size at
            // offsets 6 to 9.
            buffer.skipBytes(3);
            int tagLength = buffer.readSynchSafeInt();
            // The tag body follows the 10-byte header, so the frame search must start tagLength +
            // 10 bytes in; the loop then checks for another ID3 tag there.
            startPosition += tagLength + 10;
            peekable.advancePeekPosition(tagLength, false);
        }
    }

    @Override
    public final int read(InputSource input, SeekPosition seekPosition) throws ReadException, ExtractorException, InputException, FormatException, SourceException, StreamException {
        ParsableBytes buffer = this.scratch;
        int bytesRead = input.read(buffer.data, 0, 2786);
        // -1 from the input signals its end and is passed on as the extractor's end result.
        if (bytesRead == -1) {
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);
        boolean alreadyStarted = this.started;
        AudioFrameReader reader = this.ac3Reader;
        // The first read after construction or a seek restarts the reader's time at zero.
        if (!alreadyStarted) {
            reader.timeUs = 0L;
            this.started = true;
        }
        reader.consume(buffer);
        return 0;
    }
}
