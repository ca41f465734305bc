/*
 * Names the fields an import-task filter can use, as singleton objects with fixed strings, plus
 * SdkUnknown for other text. fromValue and value convert in both directions, and values() lists
 * the four named cases.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class ImportTaskFilterName {
    public abstract val value: String

    public data object ImportTaskId : ImportTaskFilterName() {
        override val value: String = "IMPORT_TASK_ID"
    }

    public data object Status : ImportTaskFilterName() {
        override val value: String = "STATUS"
    }

    public data object Name : ImportTaskFilterName() {
        override val value: String = "NAME"
    }

    /**
     * Inside this class, the simple name FileClassification means this nested object. The separate
     * FileClassification type must therefore be referred to here by its fully qualified name.
     */
    public data object FileClassification : ImportTaskFilterName() {
        override val value: String = "FILE_CLASSIFICATION"
    }

    public data class SdkUnknown(override val value: String) : ImportTaskFilterName() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val allValues: List<ImportTaskFilterName> by lazy {
            listOf(
                ImportTaskId,
                Status,
                Name,
                FileClassification
            )
        }

        /**
         * Exact match: fromValue("NAME") gives Name, while fromValue("Name") gives
         * SdkUnknown("Name").
         */
        public fun fromValue(value: String): ImportTaskFilterName = when (value) {
            "IMPORT_TASK_ID" -> ImportTaskId
            "STATUS" -> Status
            "NAME" -> Name
            "FILE_CLASSIFICATION" -> FileClassification
            else -> SdkUnknown(value)
        }

        public fun values(): List<ImportTaskFilterName> = allValues
    }
}
