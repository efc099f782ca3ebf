/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, samples per frame,
 * bitrate, frame length in bytes and channel count. parseHeader returns false without touching any
 * field when the sync, version, layer, bitrate index or sample rate index is invalid. Otherwise it
 * fills every field from lookup tables and returns true.
 */
package unnamed;

import java.io.Serializable;

public final class MpegFrameHeader {
    public int bitrate;
    public Serializable layer;

    public int channelCount;
    public int frameLength;
    public int sampleRate;
    public int samplesPerFrame;
    public int version;

    public boolean parseHeader(int input) {
        boolean parsed = false;
        // Frame sync: the top 11 bits must all be set
        if ((input & ~0x1fffff) == -2097152) {
            int versionIndex = (input >>> 19) & 3;
            // Version bits 1 are reserved in the MPEG header; 3 is MPEG-1, 2 is MPEG-2 and 0 is
            // MPEG-2.5.
            if (versionIndex != 1) {
                int layerIndex = (input >>> 17) & 3;
                // Layer bits 0 are reserved; 1, 2 and 3 mean Layer III, II and I, an order the 3 -
                // layerIndex lookup reverses.
                if (layerIndex != 0) {
                    int bitrateIndex = (input >>> 12) & 15;
                    // Index 0 (free format) and 15 (invalid) have no table entry, which is why the
                    // tables are read at bitrateIndex - 1.
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = (input >>> 10) & 3;
                        if (sampleRateIndex != 3) {
                            this.version = versionIndex;
                            this.layer = ByteArrays.layerTypes[3 - layerIndex];
                            int sampleRate = ByteArrays.sampleRates[sampleRateIndex];
                            this.sampleRate = sampleRate;
                            // MPEG-2 halves and MPEG-2.5 quarters the table rate.
                            if (versionIndex == 2) {
                                sampleRate /= 2;
                                this.sampleRate = sampleRate;
                            } else if (versionIndex == 0) {
                                sampleRate /= 4;
                                this.sampleRate = sampleRate;
                            }
                            int padding = (input >>> 9) & 1;
                            int frameSamples;
                            if (layerIndex == 1) {
                                frameSamples = versionIndex == 3 ? 1152 : 576;
                            } else if (layerIndex == 2) {
                                frameSamples = 1152;
                            } else if (layerIndex == 3) {
                                frameSamples = 384;
                            } else {
                                ThrowHelper.unreachable();
                                return parsed;
                            }
                            this.samplesPerFrame = frameSamples;
                            if (layerIndex == 3) {
                                int[] array;
                                if (versionIndex == 3) {
                                    array = ByteArrays.bitratesV1Layer1;
                                } else {
                                    array = ByteArrays.bitratesV2Layer1;
                                }
                                int bitrate = array[bitrateIndex - 1];
                                this.bitrate = bitrate;
                                this.frameLength = ((((bitrate * 12) / sampleRate) + padding) * 4);
                            } else {
                                int slotLength;
                                if (versionIndex == 3) {
                                    int[] array2;
                                    if (layerIndex == 2) {
                                        array2 = ByteArrays.bitratesV1Layer2;
                                    } else {
                                        array2 = ByteArrays.bitratesV1Layer3;
                                    }
                                    int bitrate2 = array2[bitrateIndex - 1];
                                    this.bitrate = bitrate2;
                                    // For bitrate 128000 at 44100 Hz without padding, 128000 * 144
                                    // / 44100 truncates to 417.
                                    slotLength = ((bitrate2 * 144) / sampleRate) + padding;
                                } else {
                                    if (layerIndex == 1) {
                                        // Outside MPEG-1, Layer III uses 72 and Layer II uses 144
                                        // as the factor.
                                        slotLength = 72;
                                    } else {
                                        slotLength = 144;
                                    }
                                    int bitrate3 = ByteArrays.bitratesV2[bitrateIndex - 1];
                                    this.bitrate = bitrate3;
                                    slotLength = (((slotLength * bitrate3) / sampleRate) + padding);
                                }
                                this.frameLength = slotLength;
                            }
                            // Channel mode bits 3 mean a single channel; every other mode counts
                            // as two.
                            this.channelCount = ((input >> 6) & 3) == 3 ? 1 : 2;
                            parsed = true;
                        }
                    }
                }
            }
        }
        return parsed;
    }
}
