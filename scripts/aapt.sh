#!/usr/bin/env bash
# Runs Debian's aapt (v1) over the app's res/ plus every unpacked AAR's res/:
#   - target/generated-sources/r : R.java for com.milavio and for every library package (libraries' code reads them)
#   - target/resources.ap_       : compiled resources + manifest, what Robolectric loads (binary resource mode)
#   - target/test-classes/com/android/tools/test_config.properties : tells Robolectric where those are
# usage: aapt.sh <basedir> <build-dir> <framework-res.apk>
set -euo pipefail
BASE=$1
T=$2
FW=$3
AAR=$T/aar
GEN=$T/generated-sources/r
WORK=$T/aapt-res

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$WORK"
mkdir -p "$GEN" "$WORK"

S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AAR"/main/* "$AAR"/test/*; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$WORK/$name"
    S_ARGS+=(-S "$WORK/$name")
  fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done

# Library resources may use framework attributes newer than framework-res.apk (API 29), e.g. android:lStar (API 31).
FRAMEWORK_RES="$FW" "$BASE/scripts/patch-aar-res.sh" "$WORK"

# The app's module packages that the code imports an R from (one resource set, one R each). Never list a package
# whose R.java is committed (com.milavio.res.strings, com.milavio.design_system): public.xml fixes their ids instead.
MODULES="about account caller_id_popup caller_id_settings contact_details contact_list core.design_system dialer
  dialer_settings dialpad display_language domain enrichment enrichment.description favorite favorite_click
  feature.debugger fragment_launcher.impl login lookup main_app mising_permissions missing_permissions more
  notifications onboarding profile protect recent settings startup style support webviewer whats_new"
for m in $MODULES; do PKGS+=("com.milavio.$m"); done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx 'com.milavio' | paste -sd: -)

aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" \
  -I "$FW" \
  -m -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.milavio
EOF
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, R for com.milavio + ${#PKGS[@]} module and library packages"
