package com.milavio.logic;

import com.milavio.domain.features.block_numbers.BlockNumberInteractor;
import com.milavio.domain.features.block_numbers.BlockNumberRepository;
import com.milavio.domain.features.block_numbers.models.BlockedNumber;
import com.milavio.domain.features.preferences.PreferencesInteractor;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The older screens' entry to number blocking. It hands on to the current block storage (the
 * BlockNumberInteractor and its blocked_numbers table) and to the anonymous-calls setting that the
 * call screening reads, so both generations block the same numbers.
 */
public class BlockLogic extends BaseLogic {

    private static BlockLogic instance;

    public static BlockLogic getInstance() {
        if (instance == null) {
            instance = new BlockLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    private BlockNumberInteractor interactor() {
        return KoinJavaComponent.get(BlockNumberInteractor.class);
    }

    private PreferencesInteractor preferences() {
        return KoinJavaComponent.get(PreferencesInteractor.class);
    }

    public boolean isBlocked(String number) {
        return interactor().isNumberBlockedSync(number);
    }

    /**
     * Waits until the number is stored.
     */
    public void blockNumber(String number) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> interactor().blockNumber(number, null, false, continuation));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits until the stored forms of the number are removed.
     */
    public void unblockNumber(String number) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> interactor().unblockNumber(number, continuation));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored numbers in the order they were blocked.
     */
    public ArrayList<String> getNumbers() {
        ArrayList<String> numbers = new ArrayList<>();
        try {
            BlockNumberRepository repository = KoinJavaComponent.get(BlockNumberRepository.class);
            List<BlockedNumber> blocked = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.getAllBlockedNumbers(continuation));
            for (BlockedNumber blockedNumber : blocked) {
                numbers.add(blockedNumber.getPhone());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return numbers;
    }

    public boolean isAnonymousCallsBlocked() {
        return preferences().getAnonymousCallBlocked();
    }

    public void setAnonymousCallsBlocked(boolean blocked) {
        preferences().setAnonymousCallBlocked(blocked);
    }
}
