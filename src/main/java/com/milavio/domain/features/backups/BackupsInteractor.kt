package com.milavio.domain.features.backups

class BackupsInteractor(
    private val repository: BackupRepository
) {
    fun scheduleSilentBackup() = repository.scheduleSilentBackup()
}
