#!/usr/bin/env bash
# Android part of the Maven build (no Android Gradle plugin here):
#  - unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs into
#    target/test-classes), so kotlinc, javac and surefire see them;
#  - runs Debian's aapt over src/main/res and every AAR's res/, writing R for the app and for each
#    library package, and the resources apk that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)

unpack() { # aar folder, classes folder, res list file
  local aars=$1 classes=$2 list=$3
  mkdir -p "$classes"; : > "$list"
  for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$aars" != "$target/aars" ] && [ -e "$target/aars/$(basename "$aar")" ] && continue
    local name; name=$(basename "$aar" .aar)
    local dir=$target/aar/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' >/dev/null 2>&1
    done
    echo "$dir" >> "$list"
  done
}
unpack "$target/aars" "$target/classes" "$target/aar-main.txt"
unpack "$target/test-aars" "$target/test-classes" "$target/aar-test.txt"

# aapt 1 rejects an @id used before its @+id in some library layouts: declare every library id.
ids=$target/aar-ids/res/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  while read -r dir; do
    [ -f "$dir/R.txt" ] && awk '$1 == "int" && $2 == "id" {print $3}' "$dir/R.txt"
  done < "$target/aar-main.txt" | sort -u | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$ids/ids.xml"

res_args=(-S "$base/src/main/res")
packages=()
while read -r dir; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done < "$target/aar-main.txt"
res_args+=(-S "$target/aar-ids/res")

mkdir -p "$target/generated-sources/r" "$target/android-assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
