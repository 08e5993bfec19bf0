package credentials

/** The restore-credential service's AIDL interface (GMS `IRestoreCredentialService`). */
interface RestoreCredentialService : android.os.IInterface
