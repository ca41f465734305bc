package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class FileClassification {
    public abstract val value: String

    public object ModelizeitExport : FileClassification() {
        override val value: String = "MODELIZEIT_EXPORT"

        override fun toString(): String = "ModelizeitExport"
    }

    public object RvtoolsExport : FileClassification() {
        override val value: String = "RVTOOLS_EXPORT"

        override fun toString(): String = "RvtoolsExport"
    }

    public object VmwareNsxExport : FileClassification() {
        override val value: String = "VMWARE_NSX_EXPORT"

        override fun toString(): String = "VmwareNsxExport"
    }

    public object ImportTemplate : FileClassification() {
        override val value: String = "IMPORT_TEMPLATE"

        override fun toString(): String = "ImportTemplate"
    }

    public data class SdkUnknown(override val value: String) : FileClassification() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val allValues: List<FileClassification> by lazy {
            listOf(
                ModelizeitExport,
                RvtoolsExport,
                VmwareNsxExport,
                ImportTemplate
            )
        }

        public fun fromValue(value: String): FileClassification = when (value) {
            "MODELIZEIT_EXPORT" -> ModelizeitExport
            "RVTOOLS_EXPORT" -> RvtoolsExport
            "VMWARE_NSX_EXPORT" -> VmwareNsxExport
            "IMPORT_TEMPLATE" -> ImportTemplate
            else -> SdkUnknown(value)
        }

        public fun values(): List<FileClassification> = allValues
    }
}
