/*
 * Loads a playlist catalog from a cached JSON file, downloading it first when a refresh is forced
 * or the cached copy is missing or older than the repository's age limit. It then decodes the file
 * and splits its items into live, movie and series sections of a PlaylistRecord. The repository
 * supplies the active playlist id, cache directory, age limit, download and categories. One
 * refresh decision drives both the download and the category load. Download, parse and mapping
 * timings are logged once the record is built.
 */
package unnamed

import android.util.Log
import kotlinx.serialization.json.decodeFromStream
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class CatalogLoader(
    private val repository: CatalogRepository,
    private val forceRefresh: Boolean,
) {
    suspend fun load(): PlaylistRecord {
        val playlistId: Int = repository.resolveActivePlaylistId()
        val file: File = File(repository.cacheDir, "catalog_$playlistId.json")
        val maxAge: Long? = repository.catalogMaxAge()
        // A null max age makes any existing file fresh; with maxAge 3600000, a file modified two
        // hours ago is stale.
        val cached: Boolean =
            file.exists() && (maxAge == null || System.currentTimeMillis() - file.lastModified() < maxAge)
        val downloadStart: Long = System.currentTimeMillis()
        if (forceRefresh || !cached) {
            try {
                repository.downloadChannels(playlistId, file)
            } catch (e: IOException) {
                // A previously cached file is still usable when the download fails.
                if (!file.exists()) {
                    throw e
                }
            }
        }
        val downloadEnd: Long = System.currentTimeMillis()
        // Categories are reloaded under the same condition that triggered the download.
        val categories: Categories = repository.loadCategories(playlistId, forceRefresh || !cached)
        val catalog: CatalogPayload =
            BufferedInputStream(FileInputStream(file), 8192).use { input ->
                SessionParser.json.decodeFromStream(
                    CatalogPayload.serializer(),
                    input
                )
            }
        val channels: List<ContentItemDto> = catalog.items
        val parseEnd: Long = System.currentTimeMillis()
        val liveCategories = categories.liveCategories
        val all: Sequence<ContentItemDto> = channels.asSequence()
        val filtered: Sequence<ContentItemDto> = all.filter { it.type == ContentType.Live }
        // Live items are converted here directly, while movies and series go through CatalogMapper
        // with their own category lists.
        val converted: Sequence<LiveChannel> = filtered.map { it.toLiveChannel() }
        val liveEntries: List<LiveChannel> = converted.toList()
        val liveChannels: LiveSection = LiveSection(liveEntries, liveCategories)
        val movies: VodSection = CatalogMapper.buildSection(channels, ContentType.Movie, categories.movieCategories)
        val series: VodSection = CatalogMapper.buildSection(channels, ContentType.Series, categories.seriesCategories)
        val record = PlaylistRecord(
            id = playlistId,
            live = liveChannels,
            movies = movies,
            series = series,
        )
        val itemCount: Int = channels.size
        val fileKb: Long = file.length() / 1024
        val downloadMs: Long = downloadEnd - downloadStart
        // Measured from downloadEnd, so this span also includes the category load.
        val parseMs: Long = parseEnd - downloadEnd
        val mapMs: Long = System.currentTimeMillis() - parseEnd
        Log.i(
            "BritetoCatalog",
            "playlist $playlistId: $itemCount items, $fileKb KB; download $downloadMs ms, parse $parseMs ms, map $mapMs ms"
        )
        return record
    }
}
