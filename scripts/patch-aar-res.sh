#!/usr/bin/env bash
# Makes AAR resources (written for aapt2 / recent SDKs) acceptable to Debian's aapt v1 with an API 29 framework.
# usage: patch-aar-res.sh <dir holding one res/ copy per AAR>
set -euo pipefail
W=$1
# aapt2 shorthand <id name="x"/> -> aapt1 <item type="id" name="x"/>
grep -rlZ '<id name=' "$W" 2>/dev/null | xargs -0 -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
# aapt v1 rejects a format on a framework attribute (constraintlayout), a fraction <dimen> and a forward @id/ reference
# in a layout (material)
grep -rlZ '<attr format="[^"]*" name="android:' "$W" 2>/dev/null | xargs -0 -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
grep -rlZ '<dimen name="[^"]*">[0-9.]*%</dimen>' "$W" 2>/dev/null | xargs -0 -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
find "$W" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
# Resource folders for API 30+ (values-v31 ...) name framework attributes the API 29 framework-res.apk lacks: drop them
# (the libraries then use their API 29 resources).
find "$W" -mindepth 2 -maxdepth 2 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
# Framework attributes newer than API 29 declared inside <declare-styleable> (androidx.core: android:lStar, API 31):
# turn them into a local attribute named android_X so R.styleable.Foo_android_X still exists for the library code.
# (Effect at run time: the library behaves as on a pre-API-31 device for that attribute.)
FW_ATTRS=${FW_ATTRS:-$(dirname "$W")/framework-attrs.txt}
if [ ! -s "$FW_ATTRS" ]; then
  aapt dump resources "${FRAMEWORK_RES:?}" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$FW_ATTRS"
fi
grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$W" | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u |
  comm -23 - "$FW_ATTRS" | while read -r a; do
    echo "patch-aar-res: android:$a unknown to the API 29 framework -> local attr android_$a" >&2
    grep -rlZ "<attr name=\"android:$a\"" "$W" | xargs -0 -r sed -i -E \
      "s#<attr name=\"android:$a\"\s*/>#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#g"
  done
# aapt2-only <macro name="m">value</macro> (Material Components 1.12): put each value in place of @macro/m, drop the tags
python3 - "$W" <<'PY'
import os, re, sys
root = sys.argv[1]
for lib in os.listdir(root):
    files = [os.path.join(d, n) for d, _, ns in os.walk(os.path.join(root, lib)) for n in ns if n.endswith('.xml')]
    macros = {}
    for f in files:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))
    if not macros:
        continue
    for f in files:
        s = open(f).read()
        t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], s)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        if t != s:
            open(f, 'w').write(t)
PY
