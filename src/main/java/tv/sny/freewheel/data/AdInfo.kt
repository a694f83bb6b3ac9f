/*
 * Holds the details of one ad creative plus its skip state, and is built only through the nested
 * Builder because the constructor is private. Callers set values with the Builder's chained
 * setters, then call build to pass the current values into a new AdInfo. Creative fields are
 * read-only after build and exposed through explicit getters, while externalAdId, isSkipped,
 * slotType and adSystem stay mutable on the built object.
 */
package tv.sny.freewheel.data

/**
 * Contains all information regarding ad creative
 * as well as ad skip flag.
 */
class AdInfo private constructor(
    private val id: Int?,
    private val creativeId: Int?,
    private val adUnit: String?,
    private val duration: Double?,
    private val title: String?,
    private val mimeType: String?,
    private val url: String?,
    private val adManagerName: String?,
    private val adManagerVersion: String?,
    private val height: Int?,
    private val width: Int?,
    var externalAdId: String?,
    var isSkipped: Boolean?,
    var slotType: String?,
    var adSystem: String?
) {
    fun getId(): Int? {
        return id
    }

    fun getCreativeId(): Int? {
        return creativeId
    }

    fun getAdUnit(): String? {
        return adUnit
    }

    fun getDuration(): Double? {
        return duration
    }

    fun getTitle(): String? {
        return title
    }

    fun getMimeType(): String? {
        return mimeType
    }

    fun getUrl(): String? {
        return url
    }

    fun getAdManagerName(): String? {
        return adManagerName
    }

    fun getAdManagerVersion(): String? {
        return adManagerVersion
    }

    fun getHeight(): Int? {
        return height
    }

    fun getWidth(): Int? {
        return width
    }

    /**
     * Joins the values into one line of text; adSystem is not part of it, so two ads that differ
     * only in adSystem print the same.
     */
    override fun toString(): String {
        return "AdInfo(" +
                "id=$id, " +
                "creativeId=$creativeId, " +
                "adUnit=$adUnit, " +
                "duration=$duration, " +
                "title=$title, " +
                "mimeType=$mimeType, " +
                "url=$url, " +
                "adManagerName=$adManagerName, " +
                "adManagerVersion=$adManagerVersion, " +
                "height=$height, " +
                "width=$width, " +
                "externalAdId=$externalAdId, " +
                "isSkipped=$isSkipped, " +
                "slotType=$slotType" +
                ")"
    }

    /**
     * Every field starts null except isSkipped, which starts false, so an ad built without an
     * isSkipped call reports false rather than null. As a data class the builder also gets copy
     * and value equality, so a partly filled builder can be cloned as a template.
     */
    data class Builder(
        var id: Int? = null,
        var creativeId: Int? = null,
        var adUnit: String? = null,
        var duration: Double? = null,
        var title: String? = null,
        var mimeType: String? = null,
        var url: String? = null,
        var adManagerName: String? = null,
        var adManagerVersion: String? = null,
        var height: Int? = null,
        var width: Int? = null,
        var externalAdId: String? = null,
        var isSkipped: Boolean? = false,
        var slotType: String? = null,
        var adSystem: String? = null,
    ) {
        /**
         * Setters accept only non-null values and return this builder for chaining; to set a field
         * back to null, assign the property directly. adManagerVersion has no chained setter and
         * is set through its constructor argument or its property.
         */
        fun id(value: Int) = apply { this.id = value }
        fun creativeId(value: Int) = apply { this.creativeId = value }
        fun adUnit(value: String) = apply { this.adUnit = value }
        fun duration(value: Double) = apply { this.duration = value }
        fun title(value: String) = apply { this.title = value }
        fun mimeType(value: String) = apply { this.mimeType = value }
        fun url(value: String) = apply { this.url = value }
        fun adManagerName(value: String) = apply { this.adManagerName = value }
        fun height(value: Int) = apply { this.height = value }
        fun width(value: Int) = apply { this.width = value }
        fun externalAdId(value: String) = apply { this.externalAdId = value }
        fun isSkipped(value: Boolean) = apply { this.isSkipped = value }
        fun slotType(value: String) = apply { this.slotType = value }
        fun adSystem(value: String) = apply { this.adSystem = value }

        /**
         * Passes arguments by position in constructor order, so a new field must be added at the
         * same position here. Each call makes a new AdInfo, so changing or reusing the builder
         * afterwards leaves ads already built unchanged.
         */
        fun build() = AdInfo(
            id,
            creativeId,
            adUnit,
            duration,
            title,
            mimeType,
            url,
            adManagerName,
            adManagerVersion,
            height,
            width,
            externalAdId,
            isSkipped,
            slotType,
            adSystem
        )
    }
}
