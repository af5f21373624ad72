/*
 * Shows a modal bottom sheet that invites the user to create an account and forwards each user
 * action to LoginViewModel as a LoginEvent. Button clicks go to the view model, and a collector
 * routes the view model's side effects back in as events too. The sheet state and onDismiss are
 * owned by the caller. onDismiss is passed only to ModalBottomSheet, so the close button and the
 * CloseLoginDialog side effect reach the view model but never call onDismiss directly.
 */
package com.milavio.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.CapsuleButton
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.login.contract.LoginEvent
import com.milavio.login.contract.LoginSideEffect
import com.milavio.login.ui.viewmodel.LoginViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * 登录底部弹窗。
 *
 * 数据流向：
 * - 用户点击登录按钮 → obtainEvent(OnStartToLogin)
 * - 用户点击关闭按钮 → obtainEvent(OnHideLogin)
 * - viewSideEffects 发射 CloseLoginDialog → obtainEvent(OnHideLogin)
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginBottomSheet(
    model: LoginViewModel = koinViewModel(),
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onToggle: (Boolean) -> Unit = {},
) {
    // LocalContext.current can only be read during composition, so it is read here and captured by
    // the login button's non-composable onClick lambda.
    val context = LocalContext.current
    // The sheet's own container is transparent, so the only visible card is the Column's 32 dp
    // rounded background, inset 16 dp from each side by the Box padding.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
    ) {
        // A Box is used so the close IconButton can sit over the Column's top-end corner.
        // navigationBarsPadding keeps the card above the system navigation bar.
        Box(modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)) {
            // Sheet 主体容器
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerLowest,
                        shape = RoundedCornerShape(32.dp),
                    )
                    .fillMaxWidth(),
            ) {
                // The vertical gaps from top to bottom are 24, 28, 24 and 30 dp. After the last
                // gap, the login button's 16 dp padding on every side is the card's only bottom
                // margin.
                Spacer(modifier = Modifier.height(24.dp))
                // 账户图标
                Icon(
                    imageVector = AppIcons.accountCircle,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                // This gap separates the 40 dp icon from the title. The title and description
                // share a 24 dp horizontal inset, so both wrap inside the same width.
                Spacer(modifier = Modifier.height(28.dp))
                // 标题
                Text(
                    text = stringResource(R.string.CoreResStringsCreateYourAccountTitle),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.headlineLarge,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // 说明文字
                Text(
                    text = stringResource(R.string.CoreResStringsCreateYourAccountDescription),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge,
                    textAlign = TextAlign.Center,
                )
                // The button fills the card width minus 16 dp on each side. Its inner
                // contentPadding drops the vertical padding to 0 dp, so the button's height is set
                // by its content and ButtonDefaults.
                Spacer(modifier = Modifier.height(30.dp))
                // 登录按钮
                CapsuleButton(
                    onClick = { model.obtainEvent(LoginEvent.OnStartToLogin(context)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    icon = {
                        Icon(imageVector = AppIcons.appleId, contentDescription = null)
                    },
                    text = {
                        Text(text = stringResource(R.string.CoreResStringsContinueWithAppleId))
                    },
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainer,
                        contentColor = MaterialTheme.colorScheme.primary,
                    ),
                )
            }
            // 关闭按钮（右上角）
            IconButton(
                onClick = { model.obtainEvent(LoginEvent.OnHideLogin) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
            ) {
                // The close icon is tinted onBackground so it stays visible against the
                // surfaceContainerLowest card.
                Icon(
                    imageVector = AppIcons.close,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onBackground,
                )
            }
        }
    }
    // The effect is keyed on model, so collection restarts if a different view model instance is
    // passed in. It is cancelled when LoginBottomSheet leaves composition.
    LaunchedEffect(model) {
        // collect suspends for as long as the effect is active, so side effects are handled only
        // while the sheet is composed.
        model.viewSideEffects.collect { effect ->
            when (effect) {
                // CloseLoginDialog is turned back into the same OnHideLogin event that the close
                // button sends. Both paths therefore reach the view model in the same way.
                LoginSideEffect.CloseLoginDialog ->
                    model.obtainEvent(LoginEvent.OnHideLogin)
            }
        }
    }
}
