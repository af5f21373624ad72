package com.milavio.domain.features.backups

interface BackupRepository {
    fun scheduleSilentBackup()
    fun scheduleSilentPeriodicBackup()
}
