#!/usr/bin/env bash
# Copies src/main/java to <dest>, leaving out every path listed in build-excludes.txt (one path a line, relative to
# src/main/java; '#' starts a comment). That list names what is not built yet; it only ever shrinks.
# usage: built-sources.sh <basedir> <dest>
set -euo pipefail
BASE=$1
DEST=$2
rm -rf "$DEST"
mkdir -p "$DEST"
cp -r "$BASE/src/main/java/." "$DEST/"
while read -r p; do
  [ -n "$p" ] || continue
  [ -e "$DEST/$p" ] || { echo "build-excludes.txt: $p does not exist" >&2; exit 1; }
  rm -rf "${DEST:?}/$p"
done < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/build-excludes.txt")
echo "built-sources: $(find "$DEST" -name '*.kt' -o -name '*.java' | wc -l) source files"
