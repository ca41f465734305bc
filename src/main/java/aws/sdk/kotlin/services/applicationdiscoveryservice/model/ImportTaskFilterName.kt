package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class ImportTaskFilterName {
    public abstract val value: String

    public object ImportTaskId : ImportTaskFilterName() {
        override val value: String = "IMPORT_TASK_ID"

        override fun toString(): String = "ImportTaskId"
    }

    public object Status : ImportTaskFilterName() {
        override val value: String = "STATUS"

        override fun toString(): String = "Status"
    }

    public object Name : ImportTaskFilterName() {
        override val value: String = "NAME"

        override fun toString(): String = "Name"
    }

    public object FileClassification : ImportTaskFilterName() {
        override val value: String = "FILE_CLASSIFICATION"

        override fun toString(): String = "FileClassification"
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
