/*
 * Scores Wi-Fi channels by how much observed access-point power lands on each, and recommends the
 * least loaded channel per band. analyze24GHz and analyze5GHz each filter ApObs by frequency,
 * build one ChannelScore per candidate channel and pick the lowest score. They also look up the
 * channel of the network whose BSSID matches selfBssid. Everything is returned in an Advice. Power
 * is 10^(rssi/10) scaled by 1e9, so a network 10 dB stronger counts ten times as much.
 */
package app.radar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class WifiBandAnalyzer {

    /**
     * Six 5 GHz blocks of four 20 MHz channels each. They serve both as 80 MHz groupings and as
     * the source of the 5 GHz candidate list.
     */
    public static final List CHANNEL_RANGES;

    static {
        IntRange[] values = new IntRange[]{new IntRange(36, 48), new IntRange(52, 64), new IntRange(100, 112), new IntRange(116, 128), new IntRange(132, 144), new IntRange(149, 161)};
        CHANNEL_RANGES = CollectionsKt.listOf(values);
    }

    public static int frequencyToChannel(int frequencyMHz) {
        // Examples: 2437 → 6, 2484 → 14, 5180 → 36, 5955 → 1 (6 GHz numbering). Frequencies
        // outside these ranges, such as 2400 or 5900, give 0.
        return frequencyMHz == 2484 ? 14 :
                (2412 <= frequencyMHz && frequencyMHz < 2473) ? ((frequencyMHz - 2407) / 5) :
                        (5160 <= frequencyMHz && frequencyMHz < 5886) ? ((frequencyMHz - 5000) / 5) :
                                (5955 <= frequencyMHz && frequencyMHz < 7116) ? ((frequencyMHz - 5950) / 5) :
                                        0;
    }

    public static Advice analyze24GHz(ArrayList networks, String selfBssid) {
        final ArrayList filtered = new ArrayList();
        for (Object obj : networks) {
            int freq = ((ApObs) obj).frequency;
            if (2400 <= freq && freq < 2501) {
                filtered.add(obj);
            }
        }
        // Candidate channels 1 to 13 inclusive.
        IntProgression range = new IntRange(1, 13);
        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator channelIter = range.iterator();
        while (channelIter.hasNext()) {
            int ch = channelIter.nextInt();
            double score = 0.0;
            int count = 0;
            for (Object obj : filtered) {
                ApObs network = (ApObs) obj;
                // An in-band frequency with no mapping (2400–2411 or 2473–2500, except 2484)
                // yields channel 0. That still reaches channels 1 to 4.
                int netChannel = WifiBandAnalyzer.frequencyToChannel(network.frequency);
                // A 20 MHz network affects channels up to 4 away; a network of 40 MHz or wider
                // affects channels up to 6 away.
                int effectiveReach = (network.widthMhz >= 40) ? 6 : 4;
                int diff = Math.abs(netChannel - ch);
                if (diff <= effectiveReach) {
                    // Potencia lineal ponderada por la distancia entre canales
                    double power = Math.pow(10.0, (double) network.rssi / 10.0) * 1.0E9;
                    // Example: rssi -60 on channel 6 at 20 MHz, scored at channel 8, has diff 2
                    // and factor 1 − 2/5 = 0.6. Power 10^-6·1e9 = 1000, so it adds 600. At channel
                    // 11 the diff is 5 and it is skipped.
                    double factor = 1.0 - ((double) diff / (effectiveReach + 1));
                    score += power * factor;
                    count++;
                }
            }
            results.add(new ChannelScore(score, ch, count));
        }
        // Canal menos ocupado entre 1, 6 y 11
        Iterator iter = CollectionsKt.listOf(new Integer[]{1, 6, 11}).iterator();
        Object best = null;
        boolean hasNext = iter.hasNext();
        if (hasNext) {
            Object current = iter.next();
            if (!iter.hasNext()) {
                best = current;
            } else {
                int bestChannel = ((Number) current).intValue();
                Iterator scores = results.iterator();
                double minScore;
                while (true) {
                    if (!scores.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object score = scores.next();
                    if (((ChannelScore) score).channel == bestChannel) {
                        minScore = ((ChannelScore) score).score;
                        break;
                    }
                }
                do {
                    Object next = iter.next();
                    int candidate = ((Number) next).intValue();
                    Iterator candidateScores = results.iterator();
                    while (true) {
                        if (!candidateScores.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Object score = candidateScores.next();
                        if (((ChannelScore) score).channel == candidate) {
                            double candScore = ((ChannelScore) score).score;
                            if (Double.compare(minScore, candScore) > 0) {
                                current = next;
                                minScore = candScore;
                            }
                            break;
                        }
                    }
                } while (iter.hasNext());
                best = current;
            }
        }
        Integer bestCh = (Integer) best;
        // Matches BSSIDs case-insensitively and maps the first match to its channel. The result is
        // null when selfBssid is null or nothing matches.
        final Integer selfCh = (selfBssid != null)
                ? ((Integer) filtered.stream()
                .filter(obj -> StringsKt.equals(((ApObs) obj).bssid, selfBssid, true))
                .map(obj -> WifiBandAnalyzer.frequencyToChannel(((ApObs) obj).frequency))
                .findFirst()
                .orElse(null))
                : null;
        // The recommendation is null when no 2.4 GHz network was seen, though the scores are still
        // returned. selfCh is the channel of the first filtered network whose BSSID
        // matches selfBssid, ignoring case, or null.
        return new Advice("2,4 GHz", results,
                filtered.isEmpty() ? null : bestCh,
                selfCh);
    }

    public static Advice analyze5GHz(ArrayList networks, String selfBssid) {
        ArrayList filtered = new ArrayList();
        for (Object obj : networks) {
            int freq = ((ApObs) obj).frequency;
            // Accepts 5150 to 5895 MHz. This excludes the 4900–5149 range that WifiNetworkInfo
            // still labels 5 GHz.
            if (5150 <= freq && freq < 5896) {
                filtered.add(obj);
            }
        }

        ArrayList typicalChannels = new ArrayList();
        final Iterable ranges = WifiBandAnalyzer.CHANNEL_RANGES;
        Iterator iter = ranges.iterator();
        while (iter.hasNext()) {
            IntProgression group = (IntRange) iter.next();
            // Stepping each block by 4 gives 36, 40, 44, 48, …, 149, 153, 157, 161: 24 channels.
            // Adding 165 makes 25 candidates.
            CollectionsKt.toCollection(CollectionsKt.toList(RangesKt.step(new IntRange(group.getFirst(), group.getLast()), 4)), typicalChannels);
        }
        List candidateChannels = CollectionsKt.plus(typicalChannels, 165);

        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidateChannels, 10));
        for (Object c : candidateChannels) {
            int ch = ((Number) c).intValue();
            double score = 0.0;
            int count = 0;
            for (Object obj : filtered) {
                ApObs network = (ApObs) obj;
                int netChannel = WifiBandAnalyzer.frequencyToChannel(network.frequency);
                // Canales cubiertos según el ancho de banda de la red
                final IntProgression blockRange;
                // An 80 MHz or wider network covers the whole block containing its channel. For
                // example, channel 44 covers 36..48. A channel outside every block, such as 165,
                // covers only itself.
                if (network.widthMhz >= 80) {
                    IntProgression found = null;
                    Iterator rangeIter = ranges.iterator();
                    while (rangeIter.hasNext()) {
                        IntProgression candidate = (IntRange) rangeIter.next();
                        if (netChannel <= candidate.getLast() && candidate.getFirst() <= netChannel) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found != null) {
                        blockRange = found;
                    } else {
                        blockRange = new IntRange(netChannel, netChannel);
                    }
                } else if (network.widthMhz >= 40) {
                    // Example: channel 40 gives start 36 and block 36..40, while channel 44 gives
                    // 44..48. Pairs from 149 up start at 149, 157.
                    final int base = netChannel >= 149 ? 149 : 36;
                    final int start = ((netChannel - base) / 8) * 8 + base;
                    blockRange = new IntRange(start, start + 4);
                } else {
                    blockRange = new IntRange(netChannel, netChannel);
                }
                // Unlike 2.4 GHz, there is no distance weighting here. Each covered candidate
                // receives the network's full power.
                if (ch <= blockRange.getLast() && blockRange.getFirst() <= ch) {
                    score += Math.pow(10.0, (double) network.rssi / 10.0) * 1.0E9;
                    count++;
                }
            }
            results.add(new ChannelScore(score, ch, count));
        }

        // Se prefieren los canales fuera de 52..144
        ArrayList<ChannelScore> filteredResults = new ArrayList<ChannelScore>();
        for (Object obj : results) {
            ChannelScore score = (ChannelScore) obj;
            if (!(52 <= score.channel && score.channel < 145)) {
                filteredResults.add(score);
            }
        }
        // Falls back to all scores if no candidate lies outside 52..144.
        ArrayList source = filteredResults.isEmpty() ? results : filteredResults;
        ChannelScore best = null;
        Iterator scoreIter = source.iterator();
        if (scoreIter.hasNext()) {
            best = (ChannelScore) scoreIter.next();
            if (scoreIter.hasNext()) {
                double bestScore = best.score;
                do {
                    ChannelScore cand = (ChannelScore) scoreIter.next();
                    // Ties keep the earlier candidate. With every score at zero the first
                    // candidate in the list wins, though the recommendation is then dropped when
                    // no 5 GHz network was seen.
                    if (Double.compare(bestScore, cand.score) > 0) {
                        best = cand;
                        bestScore = cand.score;
                    }
                } while (scoreIter.hasNext());
            }
        }
        Integer bestCh = best != null ? best.channel : null;
        final Integer selfCh = (selfBssid != null)
                ? ((Integer) filtered.stream()
                .filter(obj -> StringsKt.equals(((ApObs) obj).bssid, selfBssid, true))
                .map(obj -> WifiBandAnalyzer.frequencyToChannel(((ApObs) obj).frequency))
                .findFirst()
                .orElse(null))
                : null;
        // As in the 2.4 GHz case, scores are always returned. The recommended channel is null when
        // the filter kept no network.
        return new Advice("5 GHz", results,
                filtered.isEmpty() ? null : bestCh,
                selfCh);
    }
}
